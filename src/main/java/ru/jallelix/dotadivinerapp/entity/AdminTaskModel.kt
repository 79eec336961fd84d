package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminTaskModel(
    @SerialName("task_id") val taskId: Long,
    val command: String = "",
    val status: String = STATUS_QUEUED,
    val result: String = "",
    val buttons: List<AdminButtonModel> = emptyList()
) {
    companion object {
        const val STATUS_QUEUED = "queued"
        const val STATUS_DONE = "done"
        const val STATUS_FAILED = "failed"
    }

    /**
     * Only "done" and "failed" end a task; any other status string, including unknown ones, counts
     * as unfinished.
     */
    val isFinished: Boolean get() = status == STATUS_DONE || status == STATUS_FAILED
    val isFailed: Boolean get() = status == STATUS_FAILED
}
