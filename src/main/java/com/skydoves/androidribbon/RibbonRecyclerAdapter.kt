package com.skydoves.androidribbon

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.R
import com.skydoves.androidribbon.databinding.ItemRibbonBinding

/**
 * RecyclerAdapter for showing RibbonViews.
 */
class RibbonRecyclerAdapter : RecyclerView.Adapter<RibbonRecyclerAdapter.RibbonRecyclerViewHolder>() {

    /** Ribbon views shown by this adapter. */
    val ribbonViews: MutableList<RibbonView> = ArrayList()

    override fun getItemCount(): Int = ribbonViews.size

    override fun onBindViewHolder(
        holder: RibbonRecyclerViewHolder,
        position: Int
    ) {
        // The same RibbonView instance is reused on every bind of this position.
        val ribbonView = ribbonViews[position]
        with(holder) {
            // A view can have only one parent, so the ribbon bound earlier to this holder is
            // removed first, and this ribbon is taken from a holder it was bound to before.
            binding.ribbonContainer.removeAllViews()
            (ribbonView.parent as? ViewGroup)?.removeView(ribbonView)
            binding.ribbonContainer.addView(ribbonView)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RibbonRecyclerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val view = inflater.inflate(R.layout.item_ribbon, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val layout = view as LinearLayout
        val binding = ItemRibbonBinding(layout, layout)
        return RibbonRecyclerViewHolder(
            binding
        )
    }

    class RibbonRecyclerViewHolder(val binding: ItemRibbonBinding) : RecyclerView.ViewHolder(binding.root)
}
