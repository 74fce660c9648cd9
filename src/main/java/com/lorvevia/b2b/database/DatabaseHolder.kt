/*
 * Builds the single Room database that holds the four entity tables and hands out its DAO.
 * getInstance creates the database lazily under a lock and caches it, so all callers share one
 * instance. Schema upgrades run through the two migrations, applied in sequence from an older
 * version up to 3.
 */
package com.lorvevia.b2b.database

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorvevia.b2b.database.tables.BookmarkTB
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.database.tables.MessageTB
import com.lorvevia.b2b.database.tables.SearchTB

@Keep
@Database(entities = [MessageTB::class, BookmarkTB::class, CartTB::class, SearchTB::class], version = 3)
abstract class DatabaseHolder : RoomDatabase() {

    abstract fun dbController() : DatabaseController

    companion object {

        /**
         * The file name Room opens; changing it starts a fresh, empty database.
         */
        private const val DATABASE_NAME = "LorveViaDB"

        private var instance: DatabaseHolder? = null

        @Synchronized
        fun getInstance(context: Context) : DatabaseHolder {
            if(instance == null)
                // allowMainThreadQueries lets the non-suspend DAO calls be made from the UI thread
                // without Room throwing.
                instance = Room.databaseBuilder(context,
                        DatabaseHolder::class.java,
                        DATABASE_NAME)
                        .allowMainThreadQueries()
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .build()

            return instance!!
        }

        /**
         * Drops and recreates the message table instead of altering it, so any stored messages are
         * discarded during the upgrade.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `table-001`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `table-001` " +
                        "(" +
                        "`column-001` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`column-002` INTEGER NOT NULL, " +
                        "`column-003` TEXT NOT NULL, " +
                        "`column-004` TEXT NOT NULL, " +
                        "`column-005` TEXT NOT NULL, " +
                        "`column-006` INTEGER NOT NULL" +
                        ")")
            }
        }
        /**
         * Recreates the message table again with `column-006` as TEXT and a new `column-007`
         * read-state flag. Room validates the result against MessageTB after migrating, so this
         * column list must match that entity.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `table-001`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `table-001` " +
                        "(" +
                        "`column-001` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`column-002` INTEGER NOT NULL, " +
                        "`column-003` TEXT NOT NULL, " +
                        "`column-004` TEXT NOT NULL, " +
                        "`column-005` TEXT NOT NULL, " +
                        "`column-006` TEXT NOT NULL, " +
                        "`column-007` INTEGER NOT NULL" +
                        ")")
            }
        }


    }

}
