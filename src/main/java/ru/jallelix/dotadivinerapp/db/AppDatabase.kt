/*
 * Declares the Room database for HeroListHistory and AuthPairModel rows at schema version 3.
 * Fields are converted through DataConverter, and UserDao gives access to the data.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@TypeConverters(value = [DataConverter::class])
@Database(
    entities = [
        HeroListHistory::class,
        AuthPairModel::class,
    ], version = 3
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
