/*
 * Implements AppDatabase on a SQLite connection. Its open delegate creates the heroListHistory and
 * authPairModel tables, can drop them, and checks their on-disk shape against the columns the
 * entities expect. On each open it starts the invalidation tracker, which watches both tables so
 * observers hear about writes. A single UserDao_Impl is built on the first userDao() call and
 * shared after that. The version 3 and the table definitions here must agree with AppDatabase's
 * @Database declaration and with the entity classes.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
public class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so even concurrent first calls produce one
     * UserDao_Impl bound to this database.
     */
    private val _userDao: Lazy<UserDao> = lazy { UserDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        val delegate =
            object : RoomOpenDelegate(3, "f9910f21a02d1f990e4cb48927d96bfe", "368e1dd5b5579287ec370ea2ec5bd84e") {
                override fun createAllTables(connection: SQLiteConnection) {
                    // Only teamDire and teamRadiant may be NULL. id is an INTEGER primary key
                    // declared without AUTOINCREMENT.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `heroListHistory` (`id` INTEGER NOT NULL, `radiantHeroesHistory` TEXT NOT NULL, `direHeroesHistory` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `analysisResult` TEXT NOT NULL, `teamDire` TEXT, `teamRadiant` TEXT, PRIMARY KEY(`id`))")
                    // The Boolean fields isDemo and isDemoAvailable are stored as INTEGER, and
                    // usages_remaining keeps the name given by AuthPairModel's @ColumnInfo.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `authPairModel` (`uid` TEXT NOT NULL, `token` TEXT NOT NULL, `isDemo` INTEGER NOT NULL, `usages_remaining` INTEGER NOT NULL, `isDemoAvailable` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
                    // room_master_table holds a single row whose identity_hash records the schema
                    // that created the file; INSERT OR REPLACE overwrites that row instead of
                    // adding another.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9910f21a02d1f990e4cb48927d96bfe')")
                }

                override fun dropAllTables(connection: SQLiteConnection) {
                    // Only the two entity tables are dropped; room_master_table stays in place.
                    connection.execSQL("DROP TABLE IF EXISTS `heroListHistory`")
                    connection.execSQL("DROP TABLE IF EXISTS `authPairModel`")
                }

                override fun onCreate(connection: SQLiteConnection) {
                }

                override fun onOpen(connection: SQLiteConnection) {
                    // Starting the tracker on each open lets writes to either table reach the
                    // observers of the tables listed in createInvalidationTracker.
                    internalInitInvalidationTracker(connection)
                }

                override fun onPreMigrate(connection: SQLiteConnection) {
                    // FTS sync triggers are cleared before any migration runs; no FTS entity is
                    // declared here.
                    dropFtsSyncTriggers(connection)
                }

                override fun onPostMigrate(connection: SQLiteConnection) {
                }

                // Builds the expected TableInfo for each table and compares it with what read()
                // finds on disk. It returns at the first table that differs, so a heroListHistory
                // mismatch skips the authPairModel check.
                override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                    val columnsHeroListHistory = mutableMapOf<String, TableInfo.Column>()
                    // Column arguments are name, SQL type, notNull, primary-key position and
                    // default. For example, id is INTEGER, NOT NULL and at key position 1, the
                    // only key column.
                    columnsHeroListHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsHeroListHistory.put("radiantHeroesHistory", TableInfo.Column("radiantHeroesHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsHeroListHistory.put("direHeroesHistory", TableInfo.Column("direHeroesHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsHeroListHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsHeroListHistory.put("analysisResult", TableInfo.Column("analysisResult", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // notNull is false for teamDire and teamRadiant, matching the nullable columns
                    // in the CREATE statement.
                    columnsHeroListHistory.put("teamDire", TableInfo.Column("teamDire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsHeroListHistory.put("teamRadiant", TableInfo.Column("teamRadiant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val foreignKeysHeroListHistory = mutableSetOf<TableInfo.ForeignKey>()
                    // These sets are empty, so any foreign key or index found on disk makes the
                    // comparison unequal.
                    val indicesHeroListHistory = mutableSetOf<TableInfo.Index>()
                    val infoHeroListHistory = TableInfo("heroListHistory", columnsHeroListHistory, foreignKeysHeroListHistory, indicesHeroListHistory)
                    val existingHeroListHistory = read(connection, "heroListHistory")
                    if (!(infoHeroListHistory == existingHeroListHistory)) {
                        // The message prints both the expected and the found definitions so the
                        // differing column can be located.
                        return RoomOpenDelegate.ValidationResult(false, "heroListHistory(ru.jallelix.dotadivinerapp.db.HeroListHistory).\n Expected:\n" + infoHeroListHistory + "\n Found:\n" + existingHeroListHistory)
                    }
                    val columnsAuthPairModel = mutableMapOf<String, TableInfo.Column>()
                    columnsAuthPairModel.put("uid", TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsAuthPairModel.put("token", TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsAuthPairModel.put("isDemo", TableInfo.Column("isDemo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsAuthPairModel.put("usages_remaining", TableInfo.Column("usages_remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    columnsAuthPairModel.put("isDemoAvailable", TableInfo.Column("isDemoAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val foreignKeysAuthPairModel = mutableSetOf<TableInfo.ForeignKey>()
                    val indicesAuthPairModel = mutableSetOf<TableInfo.Index>()
                    val infoAuthPairModel = TableInfo("authPairModel", columnsAuthPairModel, foreignKeysAuthPairModel, indicesAuthPairModel)
                    val existingAuthPairModel = read(connection, "authPairModel")
                    if (!(infoAuthPairModel == existingAuthPairModel)) {
                        return RoomOpenDelegate.ValidationResult(false, "authPairModel(ru.jallelix.dotadivinerapp.db.AuthPairModel).\n Expected:\n" + infoAuthPairModel + "\n Found:\n" + existingAuthPairModel)
                    }
                    return RoomOpenDelegate.ValidationResult(true, null)
                }
            }
        return delegate
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // There are no shadow tables or views, so both maps stay empty; writes to both named
        // tables are tracked.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "heroListHistory", "authPairModel")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Records, keyed by the DAO interface, the converter classes that UserDao_Impl reports it
        // needs.
        _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared: this method and createAutoMigrations both return new empty
     * collections.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    override fun userDao(): UserDao = _userDao.value
}
