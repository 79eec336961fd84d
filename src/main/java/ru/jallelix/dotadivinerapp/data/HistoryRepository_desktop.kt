/*
 * Returns a HistoryRepository already initialized with the given DAO and ready to use.
 */
package ru.jallelix.dotadivinerapp.data

import ru.jallelix.dotadivinerapp.db.UserDao

// Desktop factory for HistoryRepository.
fun createHistoryRepository(dao: UserDao): HistoryRepository {
    val repo = HistoryRepository()
    repo.initialize(dao)
    return repo
}
