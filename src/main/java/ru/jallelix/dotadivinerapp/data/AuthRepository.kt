/*
 * Keeps the auth pair in the local database through a UserDao and asks the server for a new demo
 * registration. Call initialize before any method that uses the database, because the lateinit dao
 * fails until it is set. Each read takes only the first value the DAO's flow emits, so it is a
 * one-time snapshot. The two extension conversions copy all five fields between the stored model
 * and AuthPair.
 */
package ru.jallelix.dotadivinerapp.data

import kotlinx.coroutines.flow.first
import ru.jallelix.dotadivinerapp.data.entity.AuthPair
import ru.jallelix.dotadivinerapp.db.AuthPairModel
import ru.jallelix.dotadivinerapp.db.NewAuthPair
import ru.jallelix.dotadivinerapp.db.UserDao
import ru.jallelix.dotadivinerapp.entity.RegisterModel
import ru.jallelix.dotadivinerapp.getPlatform

class AuthRepository {
    private lateinit var userDao: UserDao

    fun initialize(userDao: UserDao) {
        this.userDao = userDao
    }

    suspend fun updateAuthPair(authPair: AuthPair) {
        // Only the first stored row is updated, and its uid is kept. If no row is stored, nothing
        // is written.
        val item = userDao.getAuthPair().first().getOrNull(0) ?: return
        item.token = authPair.token
        item.isDemo = authPair.isDemo
        item.usages_remaining = authPair.usages_remaining
        item.isDemoAvailable = authPair.isDemoAvailable
        userDao.updateAuthPair(item)
    }

    suspend fun saveAuthPair(authPair: AuthPair) {
        val newItem = NewAuthPair(
            authPair.uid,
            authPair.token,
            authPair.isDemo,
            authPair.usages_remaining,
            authPair.isDemoAvailable
        )
        userDao.saveAuthPair(newItem)
    }

    /**
     * Registers this device's demo token with the server again. The result is the new demo's usage
     * count; a refusal by the server fails with its message. Nothing is stored here: the caller
     * updates its pair.
     */
    suspend fun getDemo(): Result<Int> {
        val deviceId = DeviceIdProvider.getDeviceId()
        // The token is built from the device id, so every call from one device sends the same
        // token. mapCatching turns a response with isRegistered false into a failure holding an
        // IllegalStateException with the response message.
        return QuavoTiaAPI().multiplatformRegister(RegisterModel(deviceId, "demo_token_$deviceId", getPlatform().name))
            .mapCatching { check(it.isRegistered) { it.message }; it.usages_remaining }
    }

    suspend fun getAuthPair(): List<AuthPair> {
        return userDao.getAuthPair().first().map { it.toAuthPair() }
    }

    suspend fun deleteAuthPair(authPair: AuthPair) {
        userDao.deleteAuthPair(authPair.toAuthPairModel())
    }

    fun AuthPairModel.toAuthPair(): AuthPair {
        return AuthPair(
            uid = this.uid,
            token = this.token,
            isDemo = this.isDemo,
            usages_remaining = this.usages_remaining,
            isDemoAvailable = this.isDemoAvailable
        )
    }

    fun AuthPair.toAuthPairModel(): AuthPairModel {
        return AuthPairModel(
            uid = this.uid,
            token = this.token,
            isDemo = this.isDemo,
            usages_remaining = this.usages_remaining,
            isDemoAvailable = this.isDemoAvailable
        )
    }
}
