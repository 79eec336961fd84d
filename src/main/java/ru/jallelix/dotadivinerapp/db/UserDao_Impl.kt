/*
 * Implements UserDao over a RoomDatabase for two tables: heroListHistory, holding two hero id
 * lists, a timestamp, an analysis result and two team names, and authPairModel, holding a uid, a
 * token, demo flags and a usage count. Each write runs one of the adapters built once in init on a
 * connection handed out by performSuspending. Reads return Flows from createFlow that rerun their
 * SELECT whenever the named table changes. Hero lists and the analysis result travel as text
 * through DataConverter, and booleans as 0 or 1, so the bind functions and the readers must keep
 * the same encoding.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.jallelix.dotadivinerapp.entity.QuavoTiaModelHistory

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
    __db: RoomDatabase,
) : UserDao {
    /**
     * The database every adapter and query runs against; assigned once in init.
     */
    private val __db: RoomDatabase

    /**
     * Writes a NewHeroListHistory, whose id may be null, into heroListHistory; rows are read back
     * as HeroListHistory.
     */
    private val __insertAdapterOfNewHeroListHistoryAsHeroListHistory: EntityInsertAdapter<NewHeroListHistory>

    private val __insertAdapterOfNewAuthPairAsAuthPairModel: EntityInsertAdapter<NewAuthPair>

    /**
     * Delete adapters match by key only, heroListHistory by id and authPairModel by uid; every
     * other field of the passed entity is ignored.
     */
    private val __deleteAdapterOfHeroListHistory: EntityDeleteOrUpdateAdapter<HeroListHistory>

    private val __deleteAdapterOfAuthPairModel: EntityDeleteOrUpdateAdapter<AuthPairModel>

    /**
     * Update adapters rewrite every column of the row whose key equals the entity's key.
     */
    private val __updateAdapterOfHeroListHistory: EntityDeleteOrUpdateAdapter<HeroListHistory>

    private val __updateAdapterOfAuthPairModel: EntityDeleteOrUpdateAdapter<AuthPairModel>
    /**
     * Each adapter pairs a fixed SQL string with a bind function that fills its ? placeholders by
     * 1-based position, so the column order in createQuery and the bind indexes must stay in step.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfNewHeroListHistoryAsHeroListHistory = object : EntityInsertAdapter<NewHeroListHistory>() {
            // OR ABORT: inserting a key that already exists fails with a constraint error instead
            // of replacing the stored row.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `heroListHistory` (`id`,`radiantHeroesHistory`,`direHeroesHistory`,`timestamp`,`analysisResult`,`teamDire`,`teamRadiant`) VALUES (?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: NewHeroListHistory) {
                val _tmpId: Int? = entity.id
                // A null id is bound as NULL; if id is the table's INTEGER PRIMARY KEY, SQLite
                // then assigns the next rowid itself.
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId.toLong())
                }
                // Each hero id list is stored as one text column and parsed back by
                // DataConverter.toListOfInts in getAll.
                val _tmp: String = DataConverter.fromListOfInts(entity.radiantHeroesHistory)
                statement.bindText(2, _tmp)
                val _tmp_1: String = DataConverter.fromListOfInts(entity.direHeroesHistory)
                statement.bindText(3, _tmp_1)
                statement.bindLong(4, entity.timestamp)
                val _tmp_2: String = DataConverter.fromQuavoTiaModelHistory(entity.analysisResult)
                statement.bindText(5, _tmp_2)
                statement.bindText(6, entity.teamDire)
                statement.bindText(7, entity.teamRadiant)
            }
        }
        this.__insertAdapterOfNewAuthPairAsAuthPairModel = object : EntityInsertAdapter<NewAuthPair>() {
            // The same abort rule applies: saving a second pair with a uid already stored fails
            // rather than overwriting it.
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `authPairModel` (`uid`,`token`,`isDemo`,`usages_remaining`,`isDemoAvailable`) VALUES (?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: NewAuthPair) {
                statement.bindText(1, entity.uid)
                statement.bindText(2, entity.token)
                // Booleans are stored as 1 or 0 because SQLite has no boolean column type.
                val _tmp: Int = if (entity.isDemo) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                statement.bindLong(4, entity.usages_remaining.toLong())
                val _tmp_1: Int = if (entity.isDemoAvailable) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
            }
        }
        this.__deleteAdapterOfHeroListHistory = object : EntityDeleteOrUpdateAdapter<HeroListHistory>() {
            // Removes at most the one row whose id equals the entity's id; with no such row
            // nothing changes.
            protected override fun createQuery(): String = "DELETE FROM `heroListHistory` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: HeroListHistory) {
                statement.bindLong(1, entity.id.toLong())
            }
        }
        this.__deleteAdapterOfAuthPairModel = object : EntityDeleteOrUpdateAdapter<AuthPairModel>() {
            protected override fun createQuery(): String = "DELETE FROM `authPairModel` WHERE `uid` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: AuthPairModel) {
                statement.bindText(1, entity.uid)
            }
        }
        this.__updateAdapterOfHeroListHistory = object : EntityDeleteOrUpdateAdapter<HeroListHistory>() {
            // Placeholders 1 and 8 both hold the entity's id, so the key is written to itself and
            // an update never moves a row; with no matching row nothing is updated.
            protected override fun createQuery(): String = "UPDATE OR ABORT `heroListHistory` SET `id` = ?,`radiantHeroesHistory` = ?,`direHeroesHistory` = ?,`timestamp` = ?,`analysisResult` = ?,`teamDire` = ?,`teamRadiant` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: HeroListHistory) {
                statement.bindLong(1, entity.id.toLong())
                val _tmp: String = DataConverter.fromListOfInts(entity.radiantHeroesHistory)
                statement.bindText(2, _tmp)
                val _tmp_1: String = DataConverter.fromListOfInts(entity.direHeroesHistory)
                statement.bindText(3, _tmp_1)
                statement.bindLong(4, entity.timestamp)
                val _tmp_2: String = DataConverter.fromQuavoTiaModelHistory(entity.analysisResult)
                statement.bindText(5, _tmp_2)
                // A null team name is stored as SQL NULL, which getAll maps back to null.
                val _tmpTeamDire: String? = entity.teamDire
                if (_tmpTeamDire == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpTeamDire)
                }
                val _tmpTeamRadiant: String? = entity.teamRadiant
                if (_tmpTeamRadiant == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpTeamRadiant)
                }
                statement.bindLong(8, entity.id.toLong())
            }
        }
        this.__updateAdapterOfAuthPairModel = object : EntityDeleteOrUpdateAdapter<AuthPairModel>() {
            // uid is both set and matched, so this call cannot change a pair's uid; a new uid
            // takes a delete followed by an insert.
            protected override fun createQuery(): String = "UPDATE OR ABORT `authPairModel` SET `uid` = ?,`token` = ?,`isDemo` = ?,`usages_remaining` = ?,`isDemoAvailable` = ? WHERE `uid` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: AuthPairModel) {
                statement.bindText(1, entity.uid)
                statement.bindText(2, entity.token)
                val _tmp: Int = if (entity.isDemo) 1 else 0
                statement.bindLong(3, _tmp.toLong())
                statement.bindLong(4, entity.usages_remaining.toLong())
                val _tmp_1: Int = if (entity.isDemoAvailable) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
                statement.bindText(6, entity.uid)
            }
        }
    }

    /**
     * performSuspending runs the block on a writable connection inside a transaction and suspends
     * the caller until it ends; a constraint failure from OR ABORT is thrown out of this call.
     */
    public override suspend fun insert(newHeroListHistory: NewHeroListHistory): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfNewHeroListHistoryAsHeroListHistory.insert(_connection, newHeroListHistory)
    }

    public override suspend fun saveAuthPair(authPair: NewAuthPair): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfNewAuthPairAsAuthPairModel.insert(_connection, authPair)
    }

    /**
     * handle's affected-row count is dropped, so deleting a row that is not stored returns
     * normally.
     */
    public override suspend fun delete(heroListHistory: HeroListHistory): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfHeroListHistory.handle(_connection, heroListHistory)
    }

    public override suspend fun deleteAuthPair(authPair: AuthPairModel): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfAuthPairModel.handle(_connection, authPair)
    }

    public override suspend fun update(heroListHistory: HeroListHistory): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfHeroListHistory.handle(_connection, heroListHistory)
    }

    public override suspend fun updateAuthPair(authPair: AuthPairModel): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfAuthPairModel.handle(_connection, authPair)
    }

    /**
     * Emits the whole table as a list each time heroListHistory changes; the query has no ORDER
     * BY, so the order is whatever SQLite returns.
     */
    public override fun getAll(): Flow<List<HeroListHistory>> {
        val _sql: String = "SELECT * FROM heroListHistory"
        // The array names the tables whose changes rerun this block; false means the read is not
        // wrapped in a transaction.
        return createFlow(__db, false, arrayOf("heroListHistory")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // try/finally closes the statement even when a column lookup or a converter throws.
            try {
                // Indexes are looked up by name because the query selects *; a missing column
                // throws here rather than reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRadiantHeroesHistory: Int = getColumnIndexOrThrow(_stmt, "radiantHeroesHistory")
                val _columnIndexOfDireHeroesHistory: Int = getColumnIndexOrThrow(_stmt, "direHeroesHistory")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfAnalysisResult: Int = getColumnIndexOrThrow(_stmt, "analysisResult")
                val _columnIndexOfTeamDire: Int = getColumnIndexOrThrow(_stmt, "teamDire")
                val _columnIndexOfTeamRadiant: Int = getColumnIndexOrThrow(_stmt, "teamRadiant")
                val _result: MutableList<HeroListHistory> = mutableListOf()
                // step() advances one row and returns false after the last, so an empty table
                // yields an empty list.
                while (_stmt.step()) {
                    val _item: HeroListHistory
                    val _tmpId: Int
                    // Read as a Long and narrowed with toInt, mirroring insert and update, which
                    // widen the Int id with toLong.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpRadiantHeroesHistory: List<Int>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfRadiantHeroesHistory)
                    _tmpRadiantHeroesHistory = DataConverter.toListOfInts(_tmp)
                    val _tmpDireHeroesHistory: List<Int>
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfDireHeroesHistory)
                    _tmpDireHeroesHistory = DataConverter.toListOfInts(_tmp_1)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpAnalysisResult: QuavoTiaModelHistory
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfAnalysisResult)
                    _tmpAnalysisResult = DataConverter.toQuavoTiaModelHistory(_tmp_2)
                    val _tmpTeamDire: String?
                    if (_stmt.isNull(_columnIndexOfTeamDire)) {
                        _tmpTeamDire = null
                    } else {
                        _tmpTeamDire = _stmt.getText(_columnIndexOfTeamDire)
                    }
                    val _tmpTeamRadiant: String?
                    if (_stmt.isNull(_columnIndexOfTeamRadiant)) {
                        _tmpTeamRadiant = null
                    } else {
                        _tmpTeamRadiant = _stmt.getText(_columnIndexOfTeamRadiant)
                    }
                    // The arguments follow HeroListHistory's parameter order: id, radiant list,
                    // dire list, timestamp, analysis, teamDire, teamRadiant.
                    _item = HeroListHistory(_tmpId, _tmpRadiantHeroesHistory, _tmpDireHeroesHistory, _tmpTimestamp, _tmpAnalysisResult, _tmpTeamDire, _tmpTeamRadiant)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Emits all stored pairs as a list each time authPairModel changes; an empty table emits an
     * empty list.
     */
    public override fun getAuthPair(): Flow<List<AuthPairModel>> {
        val _sql: String = "SELECT * FROM authPairModel"
        return createFlow(__db, false, arrayOf("authPairModel")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
                val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
                val _columnIndexOfIsDemo: Int = getColumnIndexOrThrow(_stmt, "isDemo")
                val _columnIndexOfUsagesRemaining: Int = getColumnIndexOrThrow(_stmt, "usages_remaining")
                val _columnIndexOfIsDemoAvailable: Int = getColumnIndexOrThrow(_stmt, "isDemoAvailable")
                val _result: MutableList<AuthPairModel> = mutableListOf()
                while (_stmt.step()) {
                    val _item: AuthPairModel
                    val _tmpUid: String
                    _tmpUid = _stmt.getText(_columnIndexOfUid)
                    val _tmpToken: String
                    _tmpToken = _stmt.getText(_columnIndexOfToken)
                    val _tmpIsDemo: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsDemo).toInt()
                    // Any nonzero stored value reads back as true, both here and for
                    // isDemoAvailable below.
                    _tmpIsDemo = _tmp != 0
                    val _tmpUsages_remaining: Int
                    _tmpUsages_remaining = _stmt.getLong(_columnIndexOfUsagesRemaining).toInt()
                    val _tmpIsDemoAvailable: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsDemoAvailable).toInt()
                    _tmpIsDemoAvailable = _tmp_1 != 0
                    _item = AuthPairModel(_tmpUid, _tmpToken, _tmpIsDemo, _tmpUsages_remaining, _tmpIsDemoAvailable)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list; DataConverter is reached directly from the adapters and readers
         * above.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
