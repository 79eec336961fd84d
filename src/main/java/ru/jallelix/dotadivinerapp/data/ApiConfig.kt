package ru.jallelix.dotadivinerapp.data

import ru.jallelix.dotadivinerapp.isDebugBuild

/**
 * Base URL of the matching API.
 *
 * The list always contains built-in [productionMirrors]. In debug builds, local
 * dev hosts are also prepended — a wrong local mirror fails on connect and the
 * client falls through to the production mirrors.
 *
 * At runtime, [applyMirrors] can extend the list with mirrors provided by the
 * backend. The working mirror is remembered in [MirrorStore]; on a transport error
 * ([ru.jallelix.dotadivinerapp.data.withMirrorFailover]) the client switches to
 * the next mirror.
 */
object ApiConfig {
    /** Production mirrors. */
    private val productionMirrors = listOf(
        "https://appapi.service.example",
        "https://mirrorvr.service.example",
        "https://mirrors.service.example",
        "https://mirror1.service.example",
        "https://mirror2.service.example",
        "https://mirror3.service.example",
        "https://mirror1.service-alt.example",
        "https://mirror2.service-alt.example",
        "https://mirror3.service-alt.example",
        "https://mirrory.service.example",
    )

    /** Local dev hosts, used only in debug builds. */
    private val debugMirrors = listOf(
        "http://192.168.20.10:8006",
        "http://192.168.20.10:8000",
        "http://192.168.20.10",
        "http://127.0.0.1:8006",
        "http://127.0.0.1:8000",
        "http://127.0.0.1",
    )

    private var mirrorList: List<String> = restoreList()

    /**
     * Must stay below mirrorList, because restoreIndex reads mirrorList during initialization.
     */
    private var activeIndex: Int = restoreIndex()

    private fun withBuiltIns(list: List<String>): List<String> {
        val head = if (isDebugBuild()) debugMirrors else emptyList()
        // distinct keeps the first occurrence, so a dynamic URL that repeats a production one
        // takes the earlier position. productionMirrors is always appended, so the list is never
        // empty and the index and modulo below stay valid.
        return (head + list + productionMirrors).distinct()
    }

    /** All mirror URLs, ordered: build-specific, dynamic from the backend, then production. */
    val mirrors: List<String> get() = mirrorList

    /**
     * Builds the initial list: built-in mirrors + the ones from the previous
     * session ([MirrorStore.loadList]). The previously working mirror is read
     * from [MirrorStore.load] in [restoreIndex].
     */
    private fun restoreList(): List<String> {
        // One URL per line, matching the "\n" join in applyMirrors. A failed read falls back to
        // built-ins only.
        val savedMirrors = runCatching { MirrorStore.loadList() }.getOrNull()
            ?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        return withBuiltIns(savedMirrors)
    }

    private fun restoreIndex(): Int {
        val savedMirror = runCatching { MirrorStore.load() }.getOrNull() ?: return 0
        return mirrorList.indexOf(savedMirror).takeIf { it >= 0 } ?: 0
    }

    /**
     * Merges mirrors provided by the backend into the mirror list and saves them
     * in [MirrorStore]. The currently active mirror stays active if it is still in
     * the new list; otherwise the first mirror becomes active. Incoming order is
     * preserved.
     */
    fun applyMirrors(urls: List<String>) {
        val cleaned = urls
            .map { it.trim().trimEnd('/') }
            .filter { it.isNotEmpty() }
            .distinct()
        // An empty or blank-only input keeps both the current list and the stored list.
        if (cleaned.isEmpty()) return
        val activeUrl = mirrorList.getOrNull(activeIndex)
        mirrorList = withBuiltIns(cleaned)
        // The active URL may move to a new index after the merge, so it is looked up again. If it
        // is gone, index 0 is used.
        activeIndex = mirrorList.indexOf(activeUrl).takeIf { it >= 0 } ?: 0
        // Only the backend URLs are persisted. Built-ins are re-added by restoreList according to
        // the current build type.
        runCatching { MirrorStore.saveList(cleaned.joinToString("\n")) }
    }

    val baseUrl: String
        get() = mirrorList[activeIndex]

    val hasFallback: Boolean get() = mirrorList.size > 1

    /** Switches to the next mirror and returns its URL. */
    fun switchToNextMirror(): String {
        // Wraps around, e.g. with 10 mirrors index 9 goes to 0.
        activeIndex = (activeIndex + 1) % mirrorList.size
        return baseUrl
    }

    /**
     * Held only in memory, so the first call after a restart always writes.
     */
    private var lastSaved: String? = null

    /** Remembers the working mirror across app restarts (writes only on change). */
    fun rememberWorkingMirror() {
        val current = baseUrl
        if (current != lastSaved) {
            lastSaved = current
            runCatching { MirrorStore.save(current) }
        }
    }

    /** Makes the given mirror active if it is in the list. */
    fun preferMirror(url: String) {
        val index = mirrorList.indexOf(url)
        if (index >= 0) activeIndex = index
    }
}
