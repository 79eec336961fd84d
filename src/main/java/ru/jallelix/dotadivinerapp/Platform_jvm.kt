/*
 * Desktop answers: a JVMPlatform object, the fixed "desktop" tag, and a debug flag that is always
 * true.
 */
package ru.jallelix.dotadivinerapp

fun getPlatform(): Platform = JVMPlatform()

val platformShortUnified: String
    get() = "desktop"

fun isDebugBuild(): Boolean = true
