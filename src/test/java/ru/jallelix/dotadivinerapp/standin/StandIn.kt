/*
 * Prepares the StandIn backend for the tests and hands them the program's own repositories.
 * Loading the object installs a security manager that refuses connections beyond loopback. The
 * backend starts lazily on first use and is saved as both the stored mirror and the mirror list,
 * so ApiConfig starts on it. Tests call reset to clear the backend and make it the active mirror
 * again, and repositories to get emptied tables.
 */
package ru.jallelix.dotadivinerapp.standin

import java.io.File
import java.security.Permission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ru.jallelix.dotadivinerapp.data.ApiConfig
import ru.jallelix.dotadivinerapp.data.AuthRepository
import ru.jallelix.dotadivinerapp.data.HistoryRepository
import ru.jallelix.dotadivinerapp.data.MirrorStore
import ru.jallelix.dotadivinerapp.db.appDatabase
import stubs.StandInBackend

/**
 * The stand-in backend (stubs/) for tests: started once per JVM on 127.0.0.1 and made the
 * program's working mirror, so no test request goes anywhere but loopback.
 */
object StandIn {
    init {
        // A failover walks every mirror, a private and production addresses included: any
        // connection but one to loopback fails in the tests instead of leaving the machine.
        runCatching {
            // runCatching keeps a JVM that refuses to install a security manager from failing the
            // object's initialisation; the tests then run without the connection check.
            System.setSecurityManager(object : SecurityManager() {
                // Every other permission check is allowed, so only outgoing connections are
                // limited.
                override fun checkPermission(perm: Permission) {}
                override fun checkConnect(host: String, port: Int) {
                    if (host !in setOf("127.0.0.1", "localhost", "::1", "0:0:0:0:0:0:0:1")) {
                        throw SecurityException("no traffic beyond loopback in tests: $host")
                    }
                }
            })
        }
    }

    /** The running stand-in, for tests that look at what it received. */
    val backend: StandInBackend by lazy {
        StandInBackend().also {
            // start returns the address the backend listens on, and that address becomes the
            // mirror in the three calls below.
            val url = it.start(0)
            // Stored before ApiConfig is first touched, so it starts on the stand-in; the list
            // holds it because ApiConfig takes a stored mirror only from its list.
            MirrorStore.save(url)
            MirrorStore.saveList(url)
            // If ApiConfig was touched before (a test on a mock client), the mirror is added here.
            ApiConfig.applyMirrors(listOf(url))
        }
    }

    /** The stand-in's address, made the active mirror again (a failover test may have moved it). */
    val baseUrl: String
        get() = backend.baseUrl.also { ApiConfig.preferMirror(it) }

    /** Forgets all devices' demos and usages; [adminDevice] gets the admin screen. */
    fun reset(adminDevice: String? = null) {
        backend.reset(adminDevice)
        // Reset also moves ApiConfig back to the backend, undoing a mirror change that a failover
        // test left.
        ApiConfig.preferMirror(backend.baseUrl)
    }

    /** The program's own repositories on its Room database (as Main.kt builds them), tables emptied. */
    fun repositories(): Pair<HistoryRepository, AuthRepository> {
        // The temp directory is created first, because the database file lives there.
        File(System.getProperty("java.io.tmpdir")).mkdirs()
        val dao = appDatabase.userDao()
        runBlocking {
            // first() takes the current contents of each table's flow, and every row is deleted,
            // so each test starts with no history and no auth pair.
            dao.getAll().first().forEach { dao.delete(it) }
            dao.getAuthPair().first().forEach { dao.deleteAuthPair(it) }
        }
        return HistoryRepository().apply { initialize(dao) } to AuthRepository().apply { initialize(dao) }
    }
}
