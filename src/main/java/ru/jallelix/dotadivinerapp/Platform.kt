/*
 * Contract for a readable platform name, implemented here by JVMPlatform.
 */
package ru.jallelix.dotadivinerapp

interface Platform {
    val name: String
}
