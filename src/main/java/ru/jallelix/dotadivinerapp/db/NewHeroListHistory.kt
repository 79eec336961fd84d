/*
 * Defines one saved match analysis as a serializable Room row in table heroListHistory: the hero
 * IDs picked by each side, the save time, the analysis result and both team names.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory

@Serializable
@Entity(tableName = "heroListHistory")
data class NewHeroListHistory(
    @PrimaryKey @ColumnInfo val id: Int? = null,
    @ColumnInfo val radiantHeroesHistory: List<Int>,
    @ColumnInfo val direHeroesHistory: List<Int>,
    @ColumnInfo val timestamp: Long,
    @ColumnInfo val analysisResult: QuavoTiaModelHistory,
    @ColumnInfo val teamDire: String,
    @ColumnInfo val teamRadiant: String,
)
