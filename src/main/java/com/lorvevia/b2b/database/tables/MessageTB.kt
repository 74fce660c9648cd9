/*
 * Room entity for one stored message row. It has an auto-numbered key, a uid, title and body text,
 * and creator and creation time kept as plain strings. The read flag defaults to false, and the
 * class is Serializable so a row can be passed whole.
 */
package com.lorvevia.b2b.database.tables

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "table-001")
data class MessageTB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "column-001")
    var _id: Long = 0,
    @ColumnInfo(name = "column-002")
    var uid: Long = 0,
    @ColumnInfo(name = "column-003")
    var title: String = "",
    @ColumnInfo(name = "column-004")
    var message: String = "",
    @ColumnInfo(name = "column-005")
    var created_by: String = "",
    @ColumnInfo(name = "column-006")
    var created_at: String = "",
    @ColumnInfo(name = "column-007")
    var isRead:Boolean = false
):Serializable
