/*
 * Connects a search screen's view tree to a SearchController. Views found in the layout are cast
 * into fixed slots of the mapped array and passed to the SearchManufacturer base, and the included
 * search layout is kept as a child binding. Setting the controller, or a whole-object change it
 * reports, sets bits in mDirtyFlags. executeBindings later reads and clears those bits under the
 * object's lock, hands the controller to the child and wires the filter button to a shared click
 * listener. That listener re-sorts the adapter's list using the controller's sort settings and
 * then closes the filter panel.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.ui.search.controller.SearchController
import com.lorvevia.b2b.ui.search.controller.InitialSortAvailable
import com.lorvevia.b2b.ui.search.controller.InitialSortProductDS
import com.lorvevia.b2b.ui.search.controller.InitialSortProductSupplier
import com.lorvevia.b2b.ui.search.controller.InitialSortConsumerPrices
import com.lorvevia.b2b.ui.search.controller.InitialSortAvailableDescending
import com.lorvevia.b2b.ui.search.controller.InitialSortProductDSDescending
import com.lorvevia.b2b.ui.search.controller.InitialSortProductSupplierDescending
import com.lorvevia.b2b.ui.search.controller.InitialSortConsumerPricesDescending

class SearchManufacturerImpl
// The views are mapped once before the super call and handed over through this constructor.
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : SearchManufacturer(
        bindingComponent, root, 2, bindings[12] as View, bindings[17] as View, bindings[3] as RelativeLayout,
        bindings[4] as RelativeLayout, bindings[5] as ConstraintLayout, bindings[2] as LayoutSearchBinding,
        bindings[0] as RelativeLayout, bindings[15] as RadioButton, bindings[8] as RadioButton,
        bindings[9] as RadioButton, bindings[11] as RadioButton, bindings[10] as RadioButton,
        bindings[16] as RadioButton, bindings[7] as RadioGroup, bindings[14] as RadioGroup,
        bindings[6] as AppCompatTextView, bindings[13] as AppCompatTextView) {
    // Only one listener object is kept across rebinds; each bind pass just points it at the
    // current controller, so the button never collects extra listener instances.
    @JvmField
    var clickListener: OnClickListenerImpl? = null

    // Bit 1 marks a search-layout change, bit 2 a controller change and bit 4 a full invalidation.
    // Starting at -1 sets every bit until invalidateAll in init replaces the value with 4.
    @JvmField
    var mDirtyFlags: Long = -1

    // The filter button sits at slot 1 of the mapped array; it has no entry in sViewsWithIds, so
    // it is read from the array here rather than passed to the base.
    @JvmField
    val mboundView1: MaterialButton

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds))

    init {
        // Registers the included search layout as a child so that it is bound, invalidated and
        // checked for pending work together with this binding.
        setContainedBinding(searchLayout)
        drawerRoot.setTag(null)
        mboundView1 = bindings[1] as MaterialButton
        // Its tag was only needed to locate the view during mapping, so it is cleared once the
        // view is held in a field.
        mboundView1.setTag(null)
        setRootTag(root)
        // Sets only the full-invalidation bit and schedules the first pass, so the controller and
        // listener are applied even before any controller has been set.
        invalidateAll()
    }

    // Local field 0 is the search layout and 1 is the controller, matching the ids given to
    // updateRegistration; any other id reports no change.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when(localFieldId) {
            0 -> {
                return onChangeSearchLayout(`object` as LayoutSearchBinding, fieldId)
            }
            1 -> {
                return onChangeController(`object` as SearchController, fieldId)
            }
        }
        return false
    }

    private fun onChangeSearchLayout(SearchLayout: LayoutSearchBinding, fieldId: Int): Boolean {
        // Only a whole-object notification (BR._all) marks the layout dirty; a change to a single
        // property returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1

            }

            return true
        }
        return false
    }

    private fun onChangeController(Controller: SearchController, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2

            }

            return true
        }
        return false
    }

    // The flags are read and zeroed under the lock, so a change that arrives during the pass sets
    // fresh bits for the next pass instead of being lost.
    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val controller = mController
        var filterClickListener: OnClickListenerImpl? = null
        // Mask 6 covers the controller and full-invalidation bits. For example, flags 1 (search
        // layout only) give 1 and 6 = 0, so the listener is left as it was while the child is
        // still bound below.
        if ((dirtyFlags and 6L) != 0L && controller != null) {
            filterClickListener = clickListener
            if (filterClickListener == null) {
                filterClickListener = OnClickListenerImpl()
                clickListener = filterClickListener
            }
            // With a null controller this step is skipped and filterClickListener stays null, so
            // the button's click handler is cleared below.
            filterClickListener.controller = controller
        }
        if ((dirtyFlags and 6L) != 0L) {
            // Runs even when the controller is null, in which case null is passed to the included
            // layout.
            searchLayout.setSearchController( controller)
            mboundView1.setOnClickListener( filterClickListener)
        }
        // The child is bound on every pass, whatever bits were set.
        executeBindingsOn(searchLayout)
    }

    // Reports pending work if this binding has any flag set or if the included layout still has
    // its own.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (searchLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwriting the flags instead of OR-ing them is enough, because bit 4 alone passes
            // the mask that executeBindings checks.
            mDirtyFlags = 4L
        }
        searchLayout.invalidateAll()
        requestRebind()
    }

    // Forwarded so that the included layout observes the same lifecycle as this binding.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        searchLayout.setLifecycleOwner(lifecycleOwner)
    }

    // Returns true only for BR.controller. A value that is not a SearchController or null makes
    // the cast throw ClassCastException.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handleVariable = false
        if (BR.controller == variableId) {
            setController(variable as SearchController?)
            handleVariable = true
        }
        return handleVariable
    }

    override fun setController(controller: SearchController?) {
        // Registers the controller as local field 1 so that its later changes reach onFieldChange,
        // then sets bit 2 and asks for a rebind.
        updateRegistration(1, controller)
        this.mController = controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    class OnClickListenerImpl : View.OnClickListener {
        @JvmField
        var controller: SearchController? = null

        override fun onClick(argument: View) {
            // A controller must be bound before the button is clicked; otherwise the !! throws
            // NullPointerException.
            val controller = this.controller!!
            val mList = controller.adapter.mList
            // A null source list shows the toast and skips sorting entirely.
            if (mList == null) {
                controller.activity.showShortToastNullable(
                        "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a")
            } else {
                // sortDirection 20 sorts ascending, 21 descending; sortType picks the sort key
                val list = when (controller.sortDirection) {
                    // Example: sortDirection 21 with sortType 12 uses the third descending comparator;
                    // any other sortType gives null.
                    20 -> when (controller.sortType) {
                        // sortedWith returns a new list sorted stably and leaves mList itself in
                        // its original order; toMutableList then copies the result into a new
                        // list.
                        10 -> mList.sortedWith(InitialSortAvailable()).toMutableList()
                        11 -> mList.sortedWith(InitialSortProductDS()).toMutableList()
                        12 -> mList.sortedWith(InitialSortProductSupplier()).toMutableList()
                        13 -> mList.sortedWith(InitialSortConsumerPrices()).toMutableList()
                        else -> null
                    }
                    21 -> when (controller.sortType) {
                        10 -> mList.sortedWith(
                                InitialSortAvailableDescending()).toMutableList()
                        11 -> mList.sortedWith(
                                InitialSortProductDSDescending()).toMutableList()
                        12 -> mList.sortedWith(
                                InitialSortProductSupplierDescending()).toMutableList()
                        13 -> mList.sortedWith(
                                InitialSortConsumerPricesDescending()).toMutableList()
                        else -> null
                    }
                    else -> null
                }
                // A direction or type with no match (null) and an empty source list both end here,
                // so they show the same toast instead of passing an empty list to the adapter.
                if (list.isNullOrEmpty()) {
                    controller.activity.showShortToastNullable(
                            "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a")
                } else {
                    controller.adapter.addValues(list)
                }
            }
            // Runs on every path, so the filter panel closes whether or not a sort was applied.
            controller.hideFilterLayout()
        }
    }

    companion object {
        /**
         * Eighteen slots, the same count that is passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The root at slot 0 contains the layout_search include, whose binding is placed in
            // slot 2 and cast to LayoutSearchBinding in the constructor.
            sIncludes.setIncludes(0, arrayOf("layout_search"), intArrayOf(2), intArrayOf(R.layout.layout_search))
            // Views looked up by id fill slots 3 to 17; slots 0 to 2 are the root, the filter
            // button and the include.
            sViewsWithIds.put(R.id.mLayoutFilter, 3)
            sViewsWithIds.put(R.id.mLayoutFilterBackground, 4)
            sViewsWithIds.put(R.id.mLayoutFilterOption, 5)
            sViewsWithIds.put(R.id.title, 6)
            sViewsWithIds.put(R.id.rg1, 7)
            sViewsWithIds.put(R.id.radioSortIsMojodi, 8)
            sViewsWithIds.put(R.id.radioSortName, 9)
            sViewsWithIds.put(R.id.radioSortSup, 10)
            sViewsWithIds.put(R.id.radioSortPrice, 11)
            sViewsWithIds.put(R.id.divider2, 12)
            sViewsWithIds.put(R.id.title2, 13)
            sViewsWithIds.put(R.id.rg2, 14)
            sViewsWithIds.put(R.id.radioEndToStart, 15)
            sViewsWithIds.put(R.id.radioStartToEnd, 16)
            sViewsWithIds.put(R.id.divider3, 17)
        }
    }
}
