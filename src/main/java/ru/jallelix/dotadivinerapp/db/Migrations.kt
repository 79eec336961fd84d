package ru.jallelix.dotadivinerapp.db

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

/**
 * Lets Room open a version 2 database as version 3, keeping existing rows.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(connection: SQLiteConnection) {
        // No-op: nothing is changed in the schema.
    }
}
