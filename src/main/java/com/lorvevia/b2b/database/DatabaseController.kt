package com.lorvevia.b2b.database

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.lorvevia.b2b.database.tables.BookmarkTB
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.database.tables.MessageTB

@Keep
@Dao
interface DatabaseController {

    //--------------------------------------------------MessageTB--------------------------------------------------------------------

    @get:Query("SELECT * FROM `table-001` ORDER BY `column-001` DESC")
    val allMessages: List<MessageTB>

    /**
     * Takes the first row of the descending order, so it yields the largest `column-001` in the
     * message table.
     */
    @get:Query("SELECT `column-001` FROM `table-001` ORDER BY `column-001` DESC")
    val lastMessage: Long

    /**
     * Reads `column-002` of that same newest row.
     */
    @get:Query("SELECT `column-002` FROM `table-001` ORDER BY `column-001` DESC")
    val lastMessageID: Long

    /**
     * Counts rows whose `column-007` is still 0; once updateMessagesReadState sets every row to 1,
     * this emits 0.
     */
    @get:Query("SELECT COUNT(*) FROM `table-001` WHERE `column-007` = 0 ORDER BY `column-001` DESC")
    val messagesCount: LiveData<Int>

    @Query("SELECT * FROM `table-001` WHERE `column-002` = :uid")
    fun hasMessage(uid: Long): Boolean

    @Query("UPDATE `table-001` SET `column-007` = 1")
    fun updateMessagesReadState()

    @Query("DELETE FROM `table-001`")
    fun nukeTableMessage()

    /**
     * Only rows with `column-001` above id qualify, and the single-entity LiveData receives the
     * first, i.e. the newest of them.
     */
    @Query("SELECT * FROM `table-001` WHERE `column-001` > :id ORDER BY `column-001` DESC")
    fun getLastMessageLive(id: Long): LiveData<MessageTB>

    //--------------------------------------------------BookmarkTB--------------------------------------------------------------------

    @Insert
    fun addBookmark(vararg model: BookmarkTB)

    /**
     * Matches on `column-002`, which BookmarkTB maps to kalaNo.
     */
    @Query("SELECT * FROM `table-002` WHERE `column-002` = :kalaNo")
    fun hasBookmark(kalaNo: String): Boolean

    @Query("DELETE FROM `table-002` WHERE `column-002` = :kalaNo")
    fun deleteBookmark(kalaNo: String)

    @Query("DELETE FROM `table-002`")
    fun nukeTableBookmark()

    //--------------------------------------------------CartTB--------------------------------------------------------------------

    @get:Query("SELECT * FROM `table-003` ORDER BY `column-001` DESC")
    val carts: List<CartTB>

    @get:Query("SELECT * FROM `table-003` ORDER BY `column-001` DESC")
    val cartsInLive: LiveData<List<CartTB>>

    @Insert
    fun insert(vararg model: CartTB)

    @Delete
    fun deleteCart(vararg model: CartTB)

    @Update
    fun update(vararg model: CartTB)

    /**
     * Cart lookups key on kalaNo (`column-002`), not on the generated id.
     */
    @Query("SELECT * FROM `table-003` WHERE `column-002` = :kalaNo")
    fun hasInCart(kalaNo: String): Boolean

    @Query("SELECT * FROM `table-003` WHERE `column-002` = :kalaNo")
    fun getKala(kalaNo: String): CartTB

    /**
     * Although it sits among the cart members, this suspend insert writes MessageTB rows.
     */
    @Insert
    suspend fun insert(model: Array<MessageTB>)

    @Query("DELETE FROM `table-003`")
    fun nukeTableCart()

}
