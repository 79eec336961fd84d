/*
 * Keeps one random id for this installation in user preferences, created lazily on the first read
 * and reused by every later read.
 */
package ru.jallelix.dotadivinerapp.data

import java.util.UUID
import java.util.prefs.Preferences

/**
 * One id for this installation: generated on the first start and kept in the same preferences
 * node as [MirrorStore], so every later start sends the same id.
 */
object DeviceIdProvider {

    private const val KEY = "device_id"

    @get:JvmName("deviceId")
    val deviceId: String by lazy {
        val preferences = Preferences.userRoot().node("ru/jallelix/quavotia")
        // A stored id wins; only when none exists is a UUID made and saved.
        preferences[KEY, null] ?: UUID.randomUUID().toString().also { preferences.put(KEY, it) }
    }

    fun getDeviceId(): String = deviceId
}
