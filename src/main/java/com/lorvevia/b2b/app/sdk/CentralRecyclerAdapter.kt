/*
 * Generic RecyclerView adapter that inflates a data-bound layout for each row from mList;
 * subclasses choose the layout in getLayout and fill the row in onBindHolder, while addValues and
 * addValue change the list and notify the view.
 */
package com.lorvevia.b2b.app.sdk

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

@Keep
abstract class CentralRecyclerAdapter<DM,VDB: ViewDataBinding> constructor(): RecyclerView.Adapter<CentralRecyclerAdapter<DM, VDB>.Holder>() {

    val extras: HashMap<String,CharSequence> = HashMap()
    var mList: MutableList<DM> = mutableListOf()
    lateinit var context: Context
    lateinit var mActivity: CentralActivity<*>

    fun setActivity(activity: CentralActivity<*>){
        this.mActivity = activity
    }

    /**
     * Returning the position gives every row its own view type, so getLayout receives a row index
     * and holders are never shared between positions by type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // context is set only on attach; reading it earlier throws because it is lateinit.
        this.context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: VDB = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            getLayout(viewType),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        onBindHolder(holder, position)
    }

    @LayoutRes
    abstract fun getLayout(position: Int): Int
    /**
     * @param position current index
     */
    abstract fun onBindHolder(holder: Holder, position: Int)

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * With clearLastData true, the default, a non-empty list is replaced: 3 rows plus 2 values
     * leave 2. Null values change nothing.
     */
    open fun addValues(values: List<DM>?, clearLastData: Boolean = true){
        if(values == null)return

        if((mList.size >0) && clearLastData){
            mList.clear()
            notifyDataSetChanged()
        }
        this.mList.addAll(values)
        notifyDataSetChanged()
    }

    open fun addValue(value: DM?, clearLastData: Boolean = false){

        if(value == null)return

        if((mList.size >0) && clearLastData){
            mList.clear()
            notifyDataSetChanged()

        }
        mList.add(value)
        // itemCount already counts the new row here, so with 4 rows the insert is reported at
        // index 3.
        notifyItemInserted(itemCount - 1)
    }

    inner class Holder(val binding: VDB): RecyclerView.ViewHolder(binding.root) {
        val manufacturer: VDB get() = binding
    }
}
