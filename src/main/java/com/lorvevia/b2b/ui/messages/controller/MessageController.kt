/*
 * Runs the message screen. setManufacturer must run first: it wires the list, fills the adapter
 * from the local database, and records the startup count and last message ID. It then observes a
 * live query keyed by that ID, and finally requests messages from the API. Successful results go
 * to a background coroutine, which inserts only the messages not yet stored. Each pause calls
 * updateMessagesReadState on the database controller.
 */
package com.lorvevia.b2b.ui.messages.controller

import android.view.View
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.lorvevia.b2b.api.APIResponse
import com.lorvevia.b2b.api.model.MessagesModel
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.database.tables.MessageTB
import com.lorvevia.b2b.databinding.MessageManufacturer
import com.lorvevia.b2b.ui.messages.MessageActivity
import com.lorvevia.b2b.ui.messages.adapter.MessageAdapter
import cart2.ErrorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

@Keep
class MessageController : CentralController() {

    /**
     * Set only in setManufacturer, like the other lateinit fields, so calling any other method
     * before it throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: MessageActivity

    private lateinit var mAdapter: MessageAdapter

    private lateinit var mManufacturer: MessageManufacturer

    /**
     * Last message ID stored when the screen opened, used as the key of the live query.
     */
    private var mLastMessageID = 0L

    /**
     * Holds the stored-message count from setup; inserts never update it, so the toast checks in
     * loadMessages see only that startup count.
     */
    private var mMessageSize = 0

    private fun loadMessages() {
        val body = mActivity.mAPIBodyUtils.message()
        // The first lambda handles a thrown failure; the trailing lambda gets the response, which
        // may be null.
        mActivity.mAPIService.postMessages(body, { t: Throwable? ->
            ErrorUtils.checkExceptionMessage(t, "it", "> ")
            // A failed request shows the fixed notice only when nothing was stored at startup, for
            // example when mMessageSize is 0.
            if (mMessageSize <= 0) {
                mActivity.showShortToastNullable("پیامی برای نمایش وجود ندارد")
            }
        }) { response: APIResponse<List<MessagesModel>>? ->
            if (response == null) {
                mActivity.showShortToastNullable(null)
            } else {
                if (response.isSuccess) {
                    val messages = response.extras
                    if (messages == null) {
                        mActivity.showShortToastNullable(response.message)
                    } else {
                        // Show the empty notice only when nothing is stored locally either
                        if (mMessageSize > 0 || !messages.isEmpty()) {
                            // The database work runs off the main thread, and nothing shown
                            // cancels this scope, so it outlives the screen.
                            CoroutineScope(Dispatchers.IO).launch {
                                storeNewMessages(messages)
                            }
                        } else {
                            mActivity.showShortToastNullable("پیامی برای نمایش وجود ندارد")
                        }
                    }
                } else {
                    mActivity.showShortToastNullable(response.message)
                }
            }
        }
    }

    suspend fun storeNewMessages(messages: List<MessagesModel>) {
        for (item in messages) {
            // Null model fields fall back to -1L or empty text.
            val tb = MessageTB(
                0L,
                item.id ?: -1L,
                item.title ?: "",
                item.message ?: "",
                item.created_by ?: "",
                item.created_at ?: "",
                false
            )

            // Store only messages that are not in the database yet
            if (!mActivity.mDBController.hasMessage(tb.uid)) {
                // Each new message waits 750 ms before its insert, so three new messages finish
                // after about 2.25 s. Messages already stored cost no delay.
                delay(750)
                mActivity.mDBController.insert(arrayOf(tb))
            }
        }
    }

    fun backPressed(view: View) {
        mActivity.onBackPressed()
    }

    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        mActivity = activity as MessageActivity
        mManufacturer = manufacturer as MessageManufacturer

        // The adapter is resolved from Koin through the activity and then given a reference to the
        // activity.
        mAdapter = mActivity.get()
        mAdapter.mActivity = mActivity

        mManufacturer.apply {
            messagesList.setHasFixedSize(false)
            // Up to 30 off-screen row views are kept before they return to the recycled pool.
            messagesList.setItemViewCacheSize(30)

            messagesList.adapter = mAdapter

            if (mActivity.isLollipop()) {
                mActivity.setupStatusBarSize(statusBar)
            } else {
                statusBar.setGone()
            }
        }

        // Stored messages are shown and counted before loadMessages runs, because its toast logic reads
        // mMessageSize.
        val messages = mActivity.mDBController.allMessages
        mLastMessageID = mActivity.mDBController.lastMessage
        mMessageSize = messages.size
        mAdapter.addValues(messages)

        val result = mActivity.mDBController.getLastMessageLive(mLastMessageID)
        // Each value the live query emits is appended as one row while the observer stays tied to
        // the activity's lifecycle.
        result.observe(mActivity, Observer { message: MessageTB? ->
            mAdapter.addValue(message)
        })

        loadMessages()
    }

    override fun onPause() {
        super.onPause()
        mActivity.mDBController.apply {
            updateMessagesReadState()
        }
    }
}
