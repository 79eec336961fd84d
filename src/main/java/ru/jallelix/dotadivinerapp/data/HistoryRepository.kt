/*
 * Stores and reads analysed match history in the local database through a UserDao and maps between
 * database rows and HistoryItem. initialize must run first. Every read takes the first emission of
 * the DAO's flow as a snapshot.
 */
package ru.jallelix.dotadivinerapp.data

import kotlinx.coroutines.flow.first
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.db.HeroListHistory
import ru.jallelix.dotadivinerapp.db.NewHeroListHistory
import ru.jallelix.dotadivinerapp.db.UserDao

class HistoryRepository {
    private lateinit var userDao: UserDao

    fun initialize(userDao: UserDao) {
        this.userDao = userDao
    }

    suspend fun getHistory(): List<HistoryItem> {
        return userDao.getAll().first().map { it.toHistoryItem() }
    }

    suspend fun getHistoryById(id: Int): HistoryItem? {
        // Loads every row and filters in memory, so the cost grows with the size of the history.
        // Returns null when no row has the given id.
        return userDao.getAll().first()
            .firstOrNull { it.id == id }
            ?.toHistoryItem()
    }

    suspend fun addHistoryItem(historyItem: HistoryItem): Boolean {
        // The id is left to its default so the database assigns it
        val newItem = NewHeroListHistory(
            radiantHeroesHistory = historyItem.radiantHeroesHistory,
            direHeroesHistory = historyItem.direHeroesHistory,
            timestamp = historyItem.timestamp,
            analysisResult = historyItem.analysisResult,
            teamDire = historyItem.teamDire,
            teamRadiant = historyItem.teamRadiant
        )
        userDao.insert(newItem)
        // Always returns true. A failing insert throws rather than returning false.
        return true
    }

    /**
     * Null team names in a row become empty strings, so a HistoryItem never holds a null team
     * name.
     */
    fun HeroListHistory.toHistoryItem(): HistoryItem {
        return HistoryItem(
            id = this.id,
            radiantHeroesHistory = this.radiantHeroesHistory,
            direHeroesHistory = this.direHeroesHistory,
            timestamp = this.timestamp,
            analysisResult = this.analysisResult,
            teamDire = this.teamDire ?: "",
            teamRadiant = this.teamRadiant ?: ""
        )
    }

    fun HistoryItem.toHeroListHistory(): HeroListHistory {
        return HeroListHistory(
            id = this.id,
            radiantHeroesHistory = this.radiantHeroesHistory,
            direHeroesHistory = this.direHeroesHistory,
            timestamp = this.timestamp,
            analysisResult = this.analysisResult,
            teamDire = this.teamDire,
            teamRadiant = this.teamRadiant
        )
    }
}
