package ru.jallelix.dotadivinerapp.data

import java.util.prefs.Preferences

/**
 * Stores persistent information needed by the application.
 */
object MirrorStore {

    private const val KEY = "last_working_mirror"

    private const val KEY_LIST = "mirror_list"


    /**
     * Opened on first use, not at object init.
     */
    private val preferences: Preferences by lazy {
        Preferences
            .userRoot()
            .node("ru/jallelix/quavotia")
    }


    fun load(): String? {
        // Null until save has run once.
        return preferences[KEY, null]
    }

    fun save(url: String) {
        preferences.put(KEY, url)
    }

    // возвращаем сохранённый список зеркал целиком
    fun loadList(): String? {
        return preferences.get(KEY_LIST, null)
    }

    // сохраняем весь список зеркал как строку
    fun saveList(value: String) {
        // Throws if the list string exceeds Preferences.MAX_VALUE_LENGTH characters.
        preferences.put(KEY_LIST, value)
    }

}
