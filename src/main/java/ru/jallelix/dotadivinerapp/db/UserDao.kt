/*
 * Gives Room access to the match history and auth pair tables. Reads return a Flow that emits the
 * whole table again after each change. Writes are suspend functions and must run in a coroutine.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Query("SELECT * FROM heroListHistory")
    fun getAll(): Flow<List<HeroListHistory>>

    /**
     * Room maps the fields of NewHeroListHistory onto HeroListHistory's columns by name, so
     * callers need no id.
     */
    @Insert(entity = HeroListHistory::class)
    suspend fun insert(newHeroListHistory: NewHeroListHistory)

    /**
     * Delete and update find the row by primary key; if no row has that key, nothing changes.
     */
    @Delete
    suspend fun delete(heroListHistory: HeroListHistory)

    @Update
    suspend fun update(heroListHistory: HeroListHistory)

    @Update
    suspend fun updateAuthPair(authPair: AuthPairModel)

    @Insert(entity = AuthPairModel::class)
    suspend fun saveAuthPair(authPair: NewAuthPair)

    /**
     * Emits an empty list until a pair is saved.
     */
    @Query("SELECT * FROM authPairModel")
    fun getAuthPair(): Flow<List<AuthPairModel>>

    @Delete
    suspend fun deleteAuthPair(authPair: AuthPairModel)
}
