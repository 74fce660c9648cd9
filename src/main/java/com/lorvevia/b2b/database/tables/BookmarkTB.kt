/*
 * Room entity for `table-002` that stores a bookmarked item by kalaNo with its kalaDs; the zero
 * default for _id lets Room generate the key on insert.
 */
package com.lorvevia.b2b.database.tables

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "table-002")
data class BookmarkTB(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "column-001")
        var _id: Long = 0,

        @ColumnInfo(name = "column-002")
        var kalaNo: String = "",

        @ColumnInfo(name = "column-003")
        var kalaDs: String = ""
) : Serializable
