/*
 * Carries a user's uid and token, with demo state and remaining usages, read together from one
 * query.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.ColumnInfo

/**
 * Not an entity; Room fills it by matching result column names.
 */
data class NewAuthPair(
    @ColumnInfo(name = "uid") val uid: String,
    @ColumnInfo(name = "token") val token: String,
    @ColumnInfo(name = "isDemo") val isDemo: Boolean,
    @ColumnInfo(name = "usages_remaining") val usages_remaining: Int,
    @ColumnInfo(name = "isDemoAvailable") val isDemoAvailable: Boolean
)
