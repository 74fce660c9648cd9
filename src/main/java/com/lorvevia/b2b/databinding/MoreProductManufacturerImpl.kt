/*
 * Binds the more-products screen to a MoreProductController and a page title. setController and
 * setPageTitle each raise their own dirty bit and request a rebind; changes reported by the
 * controller or the loading layout raise bits through onFieldChange. executeBindings clears the
 * bits under the lock, attaches a reused back listener that calls the activity's back action, and
 * writes the title. It then runs the bindings of the included loading layout.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.ui.more.controller.MoreProductController

/**
 * 2 is the number of observed local fields: 0 is the controller and 1 is the included loading
 * layout.
 */
class MoreProductManufacturerImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MoreProductManufacturer(
    bindingComponent, root, 2,
    bindings[1] as AppCompatImageView?,
    bindings[3] as LayoutLoadingBinding?, bindings[6] as RecyclerView?, bindings[4] as FrameLayout?,
    bindings[2] as AppCompatTextView?, bindings[5] as RelativeLayout?
) {
    private var backClickListener: OnClickListenerImpl? = null

    // bit 1: controller, bit 2: loading page, bit 4: page title, bit 8: full rebind
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills 7 slots: 0 to 2 are the views whose tags init clears, 3 is the included
     * loading layout, and 4 to 6 are the views mapped by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 7,
            sIncludes, sViewsWithIds
        )
    )

    init {
        backButton.setTag(null)
        setContainedBinding(loadingPage)
        (bindings[0] as ConstraintLayout).setTag(null)
        title.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Registers the controller as local field 0 and raises 0x1, so the back listener is rebound on
     * the next pass.
     */
    override fun setController(Controller: MoreProductController?) {
        updateRegistration(0, Controller)
        this.controller = Controller
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }

    /**
     * The title is not observed, so only this setter raises 0x4; it notifies BR.title, the same id
     * that setVariable routes here.
     */
    override fun setPageTitle(PageTitle: String?) {
        pageTitle = PageTitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.title)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val controller: MoreProductController? = this.controller
        var backClick: OnClickListenerImpl? = null
        val pageTitle: String? = this.pageTitle
        // Mask 9 is the controller bit 0x1 plus the full-rebind bit 0x8. For example, setPageTitle
        // alone leaves 0x4: 0x4 and 9 is 0, so the back listener is untouched.
        val controllerDirty: Long = dirtyFlags and 9L
        // With no controller the listener stays null, so the back button's listener is cleared.
        if (controllerDirty != 0L && controller != null) {
            backClick = backClickListener
            if (backClick == null) {
                backClick = OnClickListenerImpl()
                backClickListener = backClick
            }
            backClick.controller = controller
        }
        // Mask 0xc is the title bit 0x4 plus 0x8; in the same example 0x4 and 0xc gives 4, so the
        // title is rewritten.
        val titleDirty: Long = dirtyFlags and 0xcL
        if (controllerDirty != 0L) {
            backButton.setOnClickListener(backClick)
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(title, pageTitle)
        }
        // The loading layout is rebound on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(loadingPage)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (loadingPage.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Resets the flags to 0x8, which passes both masks, and also invalidates the loading layout.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8
        }
        loadingPage.invalidateAll()
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeController(`object` as MoreProductController?, fieldId)
            1 -> return onChangeLoadingPage(`object` as LayoutLoadingBinding?, fieldId)
        }
        return false
    }

    private fun onChangeController(Controller: MoreProductController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun onChangeLoadingPage(loadingPage: LayoutLoadingBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts BR.controller and BR.title; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        if (BR.controller == variableId) {
            setController(variable as MoreProductController?)
        } else {
            if (BR.title == variableId) {
                setPageTitle(variable as String?)
            } else {
                variableSet = false
            }
        }
        return variableSet
    }

    class OnClickListenerImpl : View.OnClickListener {
        var controller: MoreProductController? = null

        override fun onClick(view: View) {
            // Relies on the controller assigned in executeBindings; a click goes straight to the
            // activity's back handling.
            val controller = this.controller!!
            controller.activity.onBackPressed()
        }
    }

    /**
     * Slot 0 includes layout_loading into slot 3, and views known by id fill slots 4 to 6.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                0, arrayOf("layout_loading"), intArrayOf(3),
                intArrayOf(R.layout.layout_loading)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.mStatusBar, 4)
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.mMoreList, 6)
        }
    }
}
