/*
 * Defines the Room table heroListHistory, one row per saved analysis, holding both teams' hero id
 * lists, a timestamp, the analysis result and optional team names.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory

@Entity(tableName = "heroListHistory")
data class HeroListHistory(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "radiantHeroesHistory") val radiantHeroesHistory: List<Int>,
    @ColumnInfo(name = "direHeroesHistory") val direHeroesHistory: List<Int>,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "analysisResult") val analysisResult: QuavoTiaModelHistory,
    @ColumnInfo(name = "teamDire") val teamDire: String?,
    @ColumnInfo(name = "teamRadiant") val teamRadiant: String?,
)
