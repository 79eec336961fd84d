/*
 * Reports the running Java version as this desktop platform's name.
 */
package ru.jallelix.dotadivinerapp

class JVMPlatform : Platform {
    override val name: String = "Java ${System.getProperty("java.version")}"
}
