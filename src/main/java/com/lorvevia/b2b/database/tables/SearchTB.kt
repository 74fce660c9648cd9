package com.lorvevia.b2b.database.tables

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * کایت همه تاریخچه جستجوی کاربر
 * */
@Keep
@Entity(tableName = "table-004")
data class SearchTB(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "column-001")
    var _id: Long = 0,
    @ColumnInfo(name = "column-002")
    var text: String = ""
):Serializable
