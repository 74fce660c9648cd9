/*
 * Room entity for `table-003`, one row per cart item, looked up by kalaNo through the DAO. Price
 * and the min, max and package values are stored as text; only kalaCount is numeric, and a zero
 * _id makes Room assign the key on insert.
 */
package com.lorvevia.b2b.database.tables

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "table-003")
data class CartTB(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "column-001")
        var _id: Long = 0,

        @ColumnInfo(name = "column-002")
        var kalaNo: String = "",

        @ColumnInfo(name = "column-003")
        var kalaDs: String = "",

        @ColumnInfo(name = "column-004")
        var kalaPrice: String = "",

        @ColumnInfo(name = "column-005")
        var minKala: String = "",

        @ColumnInfo(name = "column-006")
        var maxKala: String = "",

        @ColumnInfo(name = "column-007")
        var inPackage : String = "",

        @ColumnInfo(name = "column-008")
        var kalaCount: Long = 0

) : Serializable
