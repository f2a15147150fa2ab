/*
 * Room entity for the alerts table, holding one row per visitor. visitor_id is the primary key and
 * the only column that cannot be null. It is built from network Visitor objects by mapToDb.
 */
package com.lanravik.sentinel.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The Kotlin property names differ from the column names, for example imageUrl is stored as image
 * and approvedStatus as approval_status.
 */
@Entity(tableName = "alerts")
data class AlertsEntity(
    @PrimaryKey
    @ColumnInfo(name = "visitor_id")
    val visitorId: String,

    @ColumnInfo(name = "visitor_first_name")
    val firstName: String?,

    @ColumnInfo(name = "visitor_last_name")
    val lastName: String?,

    @ColumnInfo(name = "block")
    val block: String?,

    @ColumnInfo(name = "phone_number")
    val phoneNumber: String?,

    @ColumnInfo(name = "time")
    val time: String?,

    @ColumnInfo(name = "image")
    val imageUrl: String?,

    @ColumnInfo(name = "approval_status")
    val approvedStatus: Boolean?
)
