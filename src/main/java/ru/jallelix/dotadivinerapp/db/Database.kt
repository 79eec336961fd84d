
/*
 * Opens the app's Room database as one file in the system temp directory with the bundled SQLite
 * driver, and exposes it as a lazily built shared instance; inside an app sandbox it first points
 * the driver at the app's resources folder.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.Room
import androidx.room.util.findAndInstantiateDatabaseImpl
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import java.io.File

const val dbFileName = "dtdvnrappdb.db"

/**
 * Opened on first use and shared by the whole application.
 */
@get:JvmName("appDatabase")
val appDatabase: AppDatabase by lazy { getAppDatabase() }

/**
 * Each call builds a new database object; code that wants the shared one reads appDatabase
 * instead.
 */
fun getAppDatabase(): AppDatabase {
    val os = System.getProperty("os.name").lowercase()
    val isMacOs = os.contains("mac")
    val dbDriver = BundledSQLiteDriver()
    // Only the presence of this variable counts; its value is never read.
    val isSandboxed = System.getenv("APP_SANDBOX_CONTAINER_ID") != null
    if (isSandboxed) {
        // Inside the app sandbox the bundled SQLite library is loaded from the app's resources dir
        val resourcesPath = System.getProperty("compose.application.resources.dir")
        System.setProperty("androidx.sqlite.driver.bundled.path", resourcesPath)
    }
    // The path is the temp directory plus dbFileName, for example /tmp/dtdvnrappdb.db.
    val dbFile = File(System.getProperty("java.io.tmpdir"), dbFileName)
    val db = Room.databaseBuilder<AppDatabase>(
        name = dbFile.absolutePath,
        factory = { findAndInstantiateDatabaseImpl(AppDatabase::class.java) },
    ).setDriver(dbDriver)
    // Upgrades from version 2 use MIGRATION_2_3. Any other missing path drops and recreates all
    // tables, losing the stored history and auth pairs.
    return db.addMigrations(MIGRATION_2_3).fallbackToDestructiveMigration(dropAllTables = true).build()
}
