package ru.jallelix.dotadivinerapp

/**
 * A new instance is created on every call.
 */
actual fun getPlatform(): Platform = JVMPlatform()

actual val platformShortUnified: String
    get() = "desktop"

/**
 * Always true on this target.
 */
fun isDebugBuild(): Boolean = true
