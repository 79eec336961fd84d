/*
 * Maps one authPairModel row keyed by uid, holding a token, two demo flags and a remaining-usage
 * count. Only uid is immutable; every other field is var.
 */
package ru.jallelix.dotadivinerapp.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "authPairModel")
data class AuthPairModel(
    @PrimaryKey @ColumnInfo(name = "uid") val uid: String,
    @ColumnInfo(name = "token") var token: String,
    @ColumnInfo(name = "isDemo") var isDemo: Boolean,
    @ColumnInfo(name = "usages_remaining") var usages_remaining: Int,
    @ColumnInfo(name = "isDemoAvailable") var isDemoAvailable: Boolean,
)
