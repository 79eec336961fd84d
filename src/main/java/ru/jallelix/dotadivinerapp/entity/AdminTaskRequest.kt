package ru.jallelix.dotadivinerapp.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under keys "api_token" and "task_id"; device may be omitted.
 */
@Serializable
data class AdminTaskRequest(
    val uid: String,
    @SerialName("api_token") val token: String,
    val device: String = "",
    @SerialName("task_id") val taskId: Long
)
