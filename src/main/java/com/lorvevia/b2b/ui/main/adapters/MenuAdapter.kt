/*
 * Builds a fixed five-entry menu in init and binds each entry's model into the menu layout. A
 * numeric badge is shown only when an entry's count is positive. Taps route through
 * onMenuItemClick, which maps the entry id to an activity opened with openActivity. An id outside
 * 1 to 5 shows a toast instead. updateBadgeCount swaps the message entry at badgeIndex for a new
 * model carrying the count and redraws only that cell.
 */
package com.lorvevia.b2b.ui.main.adapters

import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.databinding.MenuManufacturer
import com.lorvevia.b2b.ui.cheques.ChequesActivity
import com.lorvevia.b2b.ui.messages.MessageActivity
import com.lorvevia.b2b.ui.profile.ProfileActivity
import com.lorvevia.b2b.ui.purchase_history.PurchaseHistoryActivity
import com.lorvevia.b2b.ui.unsettled_invoices.UnsettledInvoicesActivity
import java.io.Serializable

class MenuAdapter : CentralRecyclerAdapter<MenuAdapter.MenuModel, MenuManufacturer>() {

    /**
     * Index 4 is where the fifth entry (id 5, messages) lands in init. If entries are added in a
     * different order, this must be changed to match.
     */
    var badgeIndex = 4

    /**
     * id picks the click target in onMenuItemClick. A badgeCount above zero makes the badge
     * visible.
     */
    data class MenuModel(
        val id: Int = 0,
        @DrawableRes val icon: Int = 0,
        var badgeCount: Int = 0,
        var title: String = ""
    ) : Serializable

    init {
        mList.add(
            MenuModel(
                1,
                R.drawable.icon_account_circle,
                title = "نمایش پروفایل"
            )
        )
        mList.add(
            MenuModel(
                2,
                R.drawable.icon_clipboard_list,
                title = "فاکتور های تسویه نشده"
            )
        )
        mList.add(
            MenuModel(
                3,
                R.drawable.icon_checkbook,
                title = "چک ها"
            )
        )
        mList.add(
            MenuModel(
                4,
                R.drawable.icon_format_list_checks,
                title = "سابقه خرید"
            )
        )
        // This entry starts with a badge count of 40 until updateBadgeCount replaces it.
        mList.add(
            MenuModel(
                5,
                R.drawable.icon_message,
                40,
                "پیام های سیستم"
            )
        )
    }

    fun updateBadgeCount(badgeCount: Int) {
        // The icon and title are repeated here, so they must match the init entry or the cell
        // changes look after an update.
        val model = MenuModel(5, R.drawable.icon_message, badgeCount, "پیام های سیستم")
        mList[badgeIndex] = model
        // Only this position is rebound, so onBindHolder re-reads the new count. For example,
        // updateBadgeCount(0) hides the badge.
        notifyItemChanged(badgeIndex)
    }

    override fun getLayout(position: Int): Int = R.layout.adapter_menu_item

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.setVisible()
    }

    override fun onBindHolder(holder: Holder, position: Int) {
        val model = mList[position]
        holder.manufacturer.setMenuModel(model)
        // Zero or negative counts take the else branch. That branch is needed because a recycled
        // holder may still show an earlier badge.
        if (model.badgeCount > 0) {
            holder.manufacturer.badge.setNumber(model.badgeCount)
            holder.manufacturer.badge.setVisible()
        } else {
            holder.manufacturer.badge.visibility = View.GONE
        }
        holder.manufacturer.rootCard.setOnClickListener { onMenuItemClick(model, this, it) }
    }

    companion object {
        @JvmStatic
        fun onMenuItemClick(model: MenuModel, adapter: MenuAdapter, view: View?) = with(adapter) {
            // For example, id 3 opens ChequesActivity.
            when (model.id) {
                1 -> openActivity(ProfileActivity::class.java)
                2 -> openActivity(UnsettledInvoicesActivity::class.java)
                3 -> openActivity(ChequesActivity::class.java)
                4 -> openActivity(PurchaseHistoryActivity::class.java)
                5 -> openActivity(MessageActivity::class.java)
                else -> mActivity.showShortToastNullable("این نسخه آزمایشی است")
            }
        }
    }

    fun openActivity(activityClass: Class<*>) {
        mActivity.startActivity(activityClass)
    }

}
