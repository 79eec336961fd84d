package ru.jallelix.dotadivinerapp.data

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.data.entity.HistoryItem
import ru.jallelix.dotadivinerapp.db.dbFileName
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory
import ru.jallelix.dotadivinerapp.standin.StandIn

/**
 * Writes to and reads from the program's own repositories on its Room database, whose tables
 * StandIn.repositories empties first. An auth pair is saved, updated and deleted, each step
 * checked by reading the list back. Two history items that differ only in timestamp are then added
 * and read back by list and by id. Resetting ids to 0 compares only the stored fields, and the two
 * different ids show the database assigns each insert its own. Last, the database file must exist
 * in the temp directory.
 */
class RepositoriesTest {
    // The auth pair and the analysis history live in the Room database file in the temp directory.
    @Test
    fun storesAndReadsBackAuthPairAndHistoryItem() = runBlocking {
        val (history, auth) = StandIn.repositories()

        val pair = AuthPair("device-1", "demo_token_device-1", isDemo = true, usages_remaining = 3, isDemoAvailable = false)
        auth.saveAuthPair(pair)
        assertEquals(listOf(pair), auth.getAuthPair())
        auth.updateAuthPair(pair.copy(token = "other", usages_remaining = 2))
        assertEquals(listOf(pair.copy(token = "other", usages_remaining = 2)), auth.getAuthPair())
        auth.deleteAuthPair(auth.getAuthPair().single())
        assertEquals(emptyList<AuthPair>(), auth.getAuthPair())

        val result = QuavoTiaModelHistory(0.6, 0.4, listOf(0.1, 0.2), listOf(0.3), 1.5, 2.5, 3.5, 4.5, 5.5, 6.5, 7, 8, 9, 10)
        val item = HistoryItem(0, listOf(1, 2, 3, 4, 5), listOf(6, 7, 8, 9, 10), 1_000L, result, "Dire", "Radiant")
        // Each insert gets its own id from the database, so a second analysis does not clash.
        history.addHistoryItem(item)
        history.addHistoryItem(item.copy(timestamp = 2_000L))
        val stored = history.getHistory()
        assertEquals(listOf(item, item.copy(timestamp = 2_000L)), stored.map { it.copy(id = 0) })
        assertNotEquals(stored[0].id, stored[1].id)
        assertEquals(stored[1], history.getHistoryById(stored[1].id))

        assertTrue(File(System.getProperty("java.io.tmpdir"), dbFileName).isFile)
    }
}
