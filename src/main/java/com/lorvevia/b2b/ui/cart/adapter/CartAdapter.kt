/*
 * Binds cart rows stored as CartTB to the adapter_cart layout and turns taps on a row into
 * database changes or navigation. onBindHolder fills the binding and sets four click listeners,
 * each handing the bound position to a companion function. The plus and minus handlers read the
 * number shown on screen, change the row's kalaCount by one and save the row through the
 * activity's mDBController. A count above maxKala is refused, and reaching zero deletes the row.
 */
package com.lorvevia.b2b.ui.cart.adapter

import android.text.TextUtils
import android.view.View

import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.formatThousandsOrZero
import com.lorvevia.b2b.app.sdk.CentralRecyclerAdapter
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.database.tables.CartTB
import com.lorvevia.b2b.databinding.CartAdapterManufacturer
import com.lorvevia.b2b.ui.product.ProductActivity

class CartAdapter : CentralRecyclerAdapter<CartTB, CartAdapterManufacturer>() {

    override fun getLayout(position: Int): Int = R.layout.adapter_cart

    override fun onBindHolder(
        holder: CentralRecyclerAdapter<CartTB, CartAdapterManufacturer>.Holder,
        position: Int
    ) {
        holder.binding.cart = mList[position]
        holder.binding.unitPrice = mList[position].kalaPrice.formatThousandsOrZero()
        // A single-line marquee only scrolls while the view is selected, so isSelected is set as
        // well; a limit of -1 repeats without end.
        holder.binding.countText.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.binding.countText.marqueeRepeatLimit = -1
        holder.binding.countText.isSingleLine = true
        holder.binding.countText.isSelected = true

        // Each listener captures the position from this bind and passes the adapter, so the
        // handlers can reach mList and mActivity.
        holder.binding.rootCard.setOnClickListener { openProduct(this, position, it) }
        holder.binding.rowDeleteImage.setOnClickListener { removeItem(this, position, it) }

        holder.binding.plusImage.setOnClickListener { increaseCount(holder, this, position, it) }
        holder.binding.minusImage.setOnClickListener { decreaseCount(holder, this, position, it) }

    }

    companion object {
        @JvmStatic
        fun increaseCount(
            holder: CentralRecyclerAdapter<CartTB, CartAdapterManufacturer>.Holder,
            adapter: CartAdapter,
            position: Int,
            clickView: View
        ) {
            // The count is read from the displayed text, not from kalaCount. With text 4 and
            // maxKala 5 the next tap shows 5; a further tap gives 6, so it only shows a toast.
            val newCount = holder.binding.countText.text.toString().toLong() + 1
            if (newCount > adapter.mList[position].maxKala.toLong()) {
                adapter.mActivity.showShortToastNullable("بیش از حد مجاز")
                return
            }
            holder.binding.countText.text = "$newCount"
            // apply changes the list's row object in place, and that same object is passed to
            // update.
            adapter.mList[position].apply { kalaCount += 1 }.also { adapter.mActivity.mDBController.update(it) }
        }

        @JvmStatic
        fun decreaseCount(
            holder: CentralRecyclerAdapter<CartTB, CartAdapterManufacturer>.Holder,
            adapter: CartAdapter,
            position: Int,
            clickView: View
        ) {
            // A displayed 0 gives -1, so the tap is ignored. A displayed 1 gives 0, so the row is
            // deleted rather than saved with a zero count.
            val newCount = holder.binding.countText.text.toString().toLong() - 1

            if (newCount >= 0) {
                val cartItem = adapter.mList[position].apply { kalaCount -= 1 }

                if (newCount == 0L) {
                    adapter.mActivity.mDBController.deleteCart(cartItem)
                } else adapter.mActivity.mDBController.update(cartItem)
                holder.binding.countText.text = "$newCount"
            }
        }

        @JvmStatic
        fun openProduct(adapter: CartAdapter, position: Int, clickView: View) {
            val kalaNo = adapter.mList[position].kalaNo

            // extras belongs to the adapter and is reused, so it is cleared before KalaNo is put
            // in for ProductActivity.
            adapter.extras.clear()
            adapter.extras.put("KalaNo", kalaNo)

            adapter.mActivity.startActivity(
                ProductActivity::class.java,
                extras = adapter.extras
            )
        }

        @JvmStatic
        fun removeItem(adapter: CartAdapter, position: Int, clickView: View) {
            val item = adapter.mList[position]
            // This deletes the whole row whatever its count.
            adapter.mActivity.mDBController.deleteCart(item)
            adapter.mActivity.showShortToastNullable("از سبد حذف شد")
        }
    }
}
