/*
 * Converts values to and from JSON text. QuavoTiaModelHistory and List<Int> go through
 * Room-annotated converters, and QuavoTiaModel goes through plain helper methods. The shared json
 * instance ignores unknown keys, so stored text with extra fields still decodes; the List<Int>
 * pair uses the default Json instead.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModel
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory

object DataConverter {
    private val json = Json { ignoreUnknownKeys = true }

    @TypeConverter
    fun fromQuavoTiaModelHistory(value: QuavoTiaModelHistory): String {
        return json.encodeToString(QuavoTiaModelHistory.serializer(), value)
    }

    @TypeConverter
    fun toQuavoTiaModelHistory(value: String): QuavoTiaModelHistory {
        return json.decodeFromString(QuavoTiaModelHistory.serializer(), value)
    }

    fun fromDotaResultModel(value: QuavoTiaModel): String {
        return json.encodeToString(QuavoTiaModel.serializer(), value)
    }

    fun toDotaResultModel(value: String): QuavoTiaModel {
        return json.decodeFromString(QuavoTiaModel.serializer(), value)
    }

    @TypeConverter
    fun fromListOfInts(value: List<Int>): String {
        return Json.encodeToString(ListSerializer(Int.serializer()), value)
    }

    @TypeConverter
    fun toListOfInts(value: String): List<Int> {
        return Json.decodeFromString(ListSerializer(Int.serializer()), value)
    }
}
