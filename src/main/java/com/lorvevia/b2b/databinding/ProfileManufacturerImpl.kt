/*
 * Binds a manufacturer profile screen: it places 65 views from the inflated layout into an array,
 * fills twelve text views from a UserInformationModel, and wires the back button and the edit
 * button to a ProfileController. Setters and observer callbacks record pending work by ORing bits
 * into mDirtyFlags under a lock and then request a rebind. executeBindings later takes and clears
 * those bits and updates only the views their bits select. Bit 0x4 means a new model, 0x2 the
 * controller, 0x1 the included loading layout and 0x8 a full invalidate, so mask 0xc selects the
 * text updates and mask 0xa the listener updates. The included loading layout's binding is carried
 * along for invalidation, pending checks, lifecycle owner and execution.
 */
package com.lorvevia.b2b.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.model.UserInformationModel
import com.lorvevia.b2b.ui.profile.controller.ProfileController
import de.hdodenhof.circleimageview.CircleImageView
import org.osmdroid.views.MapView

/**
 * Adds the dirty bits, the two cached click listeners and the edit button to the superclass. Views
 * such as backButton, txtBrand and loadingLayout, and the userInformation and profileController
 * properties, are set through the superclass.
 */
class ProfileManufacturerImpl : ProfileManufacturer {
    /**
     * Pending-work bits, read and written only inside synchronized(this). Starting at -1 sets
     * every bit, so hasPendingBindings reports true from the start. The constructor's
     * invalidateAll then replaces the value with 0x8.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Created on the first pass that has a controller and reused afterwards. Later passes only
     * repoint its controller, so a rebind doesn't allocate a new listener.
     */
    var backListener: ProfileManufacturerImpl.BackClickListener? = null
    /**
     * Cached the same way as backListener, for the edit button's ShowClickListener.
     */
    var showListener: ProfileManufacturerImpl.ShowClickListener? = null

    /**
     * Not passed to the superclass constructor; it is assigned from slot 3 of the bindings array
     * in the private constructor.
     */
    val button: MaterialButton

    /**
     * mapBindings walks root and fills a 65-entry array. Slot 0 is the root, slot 15 is the
     * included loading layout given by sIncludes, and slots 16–64 are the ids listed in
     * sViewsWithIds. The remaining low slots are views found through the layout's binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds))

    /**
     * Each cast fixes which array slot feeds which superclass property. A slot holding a missing
     * view or a view of another type fails here, during construction. The 2 is the number of
     * observed local fields: id 0 is the loading layout and id 1 the controller, as handled in
     * onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 2
            , bindings[11] as AppCompatImageView
            , bindings[58] as RelativeLayout
            , bindings[19] as MaterialCardView
            , bindings[39] as MaterialCardView
            , bindings[33] as MaterialCardView
            , bindings[52] as MaterialCardView
            , bindings[23] as MaterialCardView
            , bindings[46] as MaterialCardView
            , bindings[36] as MaterialCardView
            , bindings[26] as MaterialCardView
            , bindings[49] as MaterialCardView
            , bindings[29] as MaterialCardView
            , bindings[42] as MaterialCardView
            , bindings[20] as View
            , bindings[24] as View
            , bindings[27] as View
            , bindings[40] as View
            , bindings[34] as View
            , bindings[53] as View
            , bindings[47] as View
            , bindings[37] as View
            , bindings[50] as View
            , bindings[30] as View
            , bindings[43] as View
            , bindings[60] as View
            , bindings[17] as RelativeLayout
            , bindings[57] as Guideline
            , bindings[63] as AppCompatImageView
            , bindings[18] as MaterialCardView
            , bindings[15] as LayoutLoadingBinding?
            , bindings[62] as LinearLayout
            , bindings[22] as MapView
            , bindings[61] as FrameLayout
            , bindings[59] as AppCompatImageView
            , bindings[64] as CircleImageView
            , bindings[16] as NestedScrollView
            , bindings[13] as AppCompatTextView
            , bindings[14] as AppCompatTextView
            , bindings[12] as AppCompatTextView
            , bindings[21] as AppCompatTextView
            , bindings[28] as AppCompatTextView
            , bindings[25] as AppCompatTextView
            , bindings[41] as AppCompatTextView
            , bindings[2] as AppCompatTextView
            , bindings[8] as AppCompatTextView
            , bindings[35] as AppCompatTextView
            , bindings[6] as AppCompatTextView
            , bindings[54] as AppCompatTextView
            , bindings[56] as AppCompatTextView
            , bindings[55] as AppCompatTextView
            , bindings[4] as AppCompatTextView
            , bindings[1] as AppCompatTextView
            , bindings[48] as AppCompatTextView
            , bindings[38] as AppCompatTextView
            , bindings[9] as AppCompatTextView
            , bindings[7] as AppCompatTextView
            , bindings[51] as AppCompatTextView
            , bindings[31] as AppCompatTextView
            , bindings[5] as AppCompatTextView
            , bindings[10] as AppCompatTextView
            , bindings[32] as AppCompatTextView
            , bindings[44] as AppCompatTextView
            , bindings[45] as AppCompatTextView) {
        // Clears the tags on the root and on each view this binding writes to, once mapBindings
        // has used them to place the views.
        this.backButton.tag = null
        // Makes the loading layout's binding a child of this one, so a rebind the child requests
        // is routed through this binding.
        this.setContainedBinding(this.loadingLayout)
        (bindings[0] as ConstraintLayout).tag = null
        // A val declared in this class, so it must be assigned here, in the constructor body,
        // after the superclass call.
        this.button = bindings[3] as MaterialButton
        this.button.tag = null
        this.textView4.tag = null
        this.textView6.tag = null
        this.textYourName.tag = null
        this.txtAddress.tag = null
        this.txtAsnaf.tag = null
        this.txtBrand.tag = null
        this.txtMelli.tag = null
        this.txtMoshtariNo.tag = null
        this.txtPhone.tag = null
        this.txtPostalCode.tag = null
        this.txtTejari.tag = null
        this.txtTell.tag = null
        // Stores this binding on root, so it can later be looked up from the view.
        this.setRootTag(root)
        // Schedules the first full bind. Its 0x8 bit matches both mask 0xc and mask 0xa, so every
        // text and both click listeners get set.
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, because 0x8 alone already selects every update executeBindings
     * makes. The child layout is invalidated too, so both bind in the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * True while this binding or the loading layout's binding has unapplied work. The lock is
     * released before the child is asked.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Routes a variable by its BR id: model goes to setUserInformation and controller goes to
     * setProfileController. Any other id returns false, telling the caller the value was not
     * taken. A value of the wrong type fails in the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.model == variableId) {
            setUserInformation(variable as UserInformationModel?)
        } else if (BR.controller == variableId) {
            setProfileController(variable as ProfileController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override 
    /**
     * Registers the controller under local field id 1, so its change notifications reach
     * onFieldChange, then marks bit 0x2. Example: from a clean state mDirtyFlags becomes 0x2. The
     * next pass rebinds both click listeners (0x2 and 0xa is nonzero) and leaves the texts alone
     * (0x2 and 0xc is zero).
     */
    fun setProfileController(profileController: ProfileController?) {
        updateRegistration(1, profileController)
        this.profileController = profileController
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.controller)
        super.requestRebind()
    }
    override 
    /**
     * No observer is registered for the model, so changes inside the same object appear only after
     * this setter or invalidateAll runs again. Marks bit 0x4, which selects the text updates
     * through mask 0xc.
     */
    fun setUserInformation(userInformation: UserInformationModel?) {
        this.userInformation = userInformation
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
    }

    /**
     * Hands the same owner to the included loading layout, so both bindings observe under one
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Called for observed objects by local field id: 0 is the loading layout and 1 the controller.
     * A true result means the change needs a rebind; any other id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoadingLayout(`object` as LayoutLoadingBinding?, fieldId)
            }
            1 -> {
                return onChangeProfileController(`object` as ProfileController?, fieldId)
            }
        }
        return false
    }
    /**
     * Only fieldId 0, BR._all (a change to the whole object), marks bit 0x1. With only 0x1 set,
     * executeBindings updates none of its own views and just runs the loading layout's bindings.
     */
    private fun onChangeLoadingLayout( LoadingLayout: LayoutLoadingBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * A whole-object change (fieldId 0) marks 0x2, so the next pass repoints both listeners at the
     * controller. Notifications for single properties return false and change nothing.
     */
    private fun onChangeProfileController( ProfileController: ProfileController?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copies and clears the bits in one locked step, then works on the copy. A setter called
        // during the pass sets fresh bits for another pass, so its change isn't lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // These stay null or false when the model bits are clear, and are used only under the same
        // 0xc test.
        var userInformationAddress: String? = null
        var userInformationBrand: String? = null
        var userInformationBusinessUnit: String? = null
        var userInformationGuilds: String? = null
        var userInformationCity: String? = null
        var userInformationMobile: String? = null
        var userInformationNationalCode: String? = null
        var userInformationPostalCode: String? = null
        var userInformationState: String? = null
        var userInformationTell: String? = null
        var userInformationUserDs: String? = null
        var userInformationUserNo: String? = null
        var userInformationBrandIsNull = false
        var userInformationCityIsNull = false
        var userInformationGuildsIsNull = false
        var userInformationPostalCodeIsNull = false
        var userInformationStateIsNull = false
        var userInformationNationalCodeIsNull = false
        var userInformationAddressIsNull = false
        var userInformationBusinessUnitIsNull = false
        var userInformationMobileIsNull = false
        var userInformationUserDsIsNull = false
        var userInformationTellIsNull = false
        var userInformationUserNoIsNull = false
        val userInformation = this.userInformation
        val profileController = this.profileController

        // 0xc is 0x4 or 0x8: a new model or a full invalidate. If the model itself is null, all
        // twelve fields stay null and every text shows the placeholder.
        if ((dirtyFlags and 0xcL) != 0L) {
            if (userInformation != null) {
                // read userInformation.address
                 userInformationAddress = userInformation.address
                // read userInformation.brand
                 userInformationBrand = userInformation.brand
                // read userInformation.businessUnit
                 userInformationBusinessUnit = userInformation.businessUnit
                // read userInformation.guilds
                 userInformationGuilds = userInformation.guilds
                // read userInformation.city
                 userInformationCity = userInformation.city
                // read userInformation.mobile
                 userInformationMobile = userInformation.mobile
                // read userInformation.nationalCode
                 userInformationNationalCode = userInformation.nationalCode
                // read userInformation.postalCode
                 userInformationPostalCode = userInformation.postalCode
                // read userInformation.state
                 userInformationState = userInformation.state
                // read userInformation.tell
                 userInformationTell = userInformation.tell
                // read userInformation.userDs
                 userInformationUserDs = userInformation.userDs
                // read userInformation.userNo
                 userInformationUserNo = userInformation.userNo
            }


            // read userInformation.brand == null
            userInformationBrandIsNull = userInformationBrand == null


            // read userInformation.city == null
            userInformationCityIsNull = userInformationCity == null


            // read userInformation.guilds == null
            userInformationGuildsIsNull = userInformationGuilds == null


            // read userInformation.postalCode == null
            userInformationPostalCodeIsNull = userInformationPostalCode == null


            // read userInformation.state == null
            userInformationStateIsNull = userInformationState == null


            // read userInformation.nationalCode == null
            userInformationNationalCodeIsNull = userInformationNationalCode == null


            // read userInformation.address == null
            userInformationAddressIsNull = userInformationAddress == null


            // read userInformation.businessUnit == null
            userInformationBusinessUnitIsNull = userInformationBusinessUnit == null


            // read userInformation.mobile == null
            userInformationMobileIsNull = userInformationMobile == null


            // read userInformation.userDs == null
            userInformationUserDsIsNull = userInformationUserDs == null


            // read userInformation.tell == null
            userInformationTellIsNull = userInformationTell == null


            // read userInformation.userNo == null
            userInformationUserNoIsNull = userInformationUserNo == null
            // Each block below sets, in the local copy only, one of two bits per field according
            // to whether the field is null. For brand that is 0x800000 when null and 0x400000
            // otherwise. The texts below are chosen from the IsNull flags.
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationBrandIsNull) {
                    dirtyFlags = dirtyFlags or 0x800000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationCityIsNull) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationGuildsIsNull) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationPostalCodeIsNull) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationStateIsNull) {
                    dirtyFlags = dirtyFlags or 0x80000L
                } else {
                    dirtyFlags = dirtyFlags or 0x40000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationNationalCodeIsNull) {
                    dirtyFlags = dirtyFlags or 0x2000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationAddressIsNull) {
                    dirtyFlags = dirtyFlags or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x100L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationBusinessUnitIsNull) {
                    dirtyFlags = dirtyFlags or 0x200000L
                } else {
                    dirtyFlags = dirtyFlags or 0x100000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationMobileIsNull) {
                    dirtyFlags = dirtyFlags or 0x2000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x1000000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationUserDsIsNull) {
                    dirtyFlags = dirtyFlags or 0x20000L
                } else {
                    dirtyFlags = dirtyFlags or 0x10000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationTellIsNull) {
                    dirtyFlags = dirtyFlags or 0x8000000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000000L
                }
            }
            if ((dirtyFlags and 0xcL) != 0L) {
                if (userInformationUserNoIsNull) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
        }

        // The listeners stay null unless bit 0x2 or 0x8 is set and a controller exists. With a
        // null controller the setOnClickListener calls below receive null and clear both click
        // handlers.
        var backClickListener: BackClickListener? = null
        var showClickListener: ShowClickListener? = null
        if ((dirtyFlags and 0xaL) != 0L && profileController != null) {
            backClickListener = backListener
            if (backClickListener == null) {
                backClickListener = BackClickListener()
                backListener = backClickListener
            }
            // Repointed on every qualifying pass, so a replaced controller is picked up by the
            // same listener object.
            backClickListener.controller = profileController
            showClickListener = showListener
            if (showClickListener == null) {
                showClickListener = ShowClickListener()
                showListener = showClickListener
            }
            showClickListener.controller = profileController
        }

        // Example: brand is null, so userInformationBrandIsNull is true and txtBrand shows
        // TEXT_NOT_REGISTERED. A non-null brand is shown unchanged.
        if ((dirtyFlags and 0xcL) != 0L) {
            // missing values are shown with a placeholder text
            if (userInformationGuildsIsNull) {
                userInformationGuilds = TEXT_NOT_REGISTERED
            }
            if (userInformationCityIsNull) {
                userInformationCity = TEXT_NOT_REGISTERED
            }
            userInformationTell = if (userInformationTellIsNull) TEXT_NOT_REGISTERED else userInformationTell
            userInformationUserNo = if (userInformationUserNoIsNull) TEXT_NOT_REGISTERED else userInformationUserNo
            userInformationBrand = if (userInformationBrandIsNull) TEXT_NOT_REGISTERED else userInformationBrand
            userInformationPostalCode = if (userInformationPostalCodeIsNull) TEXT_NOT_REGISTERED else userInformationPostalCode
            userInformationState = if (userInformationStateIsNull) TEXT_NOT_REGISTERED else userInformationState
            userInformationNationalCode = if (userInformationNationalCodeIsNull) TEXT_NOT_REGISTERED else userInformationNationalCode
            userInformationAddress = if (userInformationAddressIsNull) TEXT_NOT_REGISTERED else userInformationAddress
            userInformationBusinessUnit = if (userInformationBusinessUnitIsNull) TEXT_NOT_REGISTERED else userInformationBusinessUnit
            userInformationMobile = if (userInformationMobileIsNull) TEXT_NOT_REGISTERED else userInformationMobile
            userInformationUserDs = if (userInformationUserDsIsNull) TEXT_NOT_REGISTERED else userInformationUserDs
        }

        // Rebinds on a controller change or a full invalidate. backButton goes back through the
        // controller's activity, and button shows the controller's edit dialog.
        if ((dirtyFlags and 0xaL) != 0L) {
            this.backButton.setOnClickListener(backClickListener)
            this.button.setOnClickListener(showClickListener)
        }
        // Each text view gets exactly one model field. For example, textView4 gets city, textView6
        // gets state, textYourName gets userDs, txtMelli gets nationalCode, txtMoshtariNo gets
        // userNo and txtTejari gets businessUnit.
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.textView4, userInformationCity)
            TextViewBindingAdapter.setText(this.textView6, userInformationState)
            TextViewBindingAdapter.setText(this.textYourName, userInformationUserDs)
            TextViewBindingAdapter.setText(this.txtAddress, userInformationAddress)
            TextViewBindingAdapter.setText(this.txtAsnaf, userInformationGuilds)
            TextViewBindingAdapter.setText(this.txtBrand, userInformationBrand)
            TextViewBindingAdapter.setText(this.txtMelli, userInformationNationalCode)
            TextViewBindingAdapter.setText(this.txtMoshtariNo, userInformationUserNo)
            TextViewBindingAdapter.setText(this.txtPhone, userInformationMobile)
            TextViewBindingAdapter.setText(this.txtPostalCode, userInformationPostalCode)
            TextViewBindingAdapter.setText(this.txtTejari, userInformationBusinessUnit)
            TextViewBindingAdapter.setText(this.txtTell, userInformationTell)
        }
        // Runs the included layout's bindings after this binding's views, in the same pass,
        // whether or not any of this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }
    // Listener Stub Implementations

    class BackClickListener : View.OnClickListener {
        /**
         * Set in executeBindings before the listener is attached. onClick dereferences it with !!,
         * so it must be non-null by the time the view is tapped.
         */
        var controller: ProfileController? = null

        override fun onClick(arg0: View) {
            // Passes the tap to the controller's activity as a back press.
            this.controller!!.activity.onBackPressed()
        }
    }

    class ShowClickListener : View.OnClickListener {
        var controller: ProfileController? = null

        override fun onClick(arg0: View) {
            // On each tap, shows the dialog that the controller's getEditDialog returns.
            this.controller!!.getEditDialog().show()
        }
    }
    companion object {
        /**
         * Shown in place of any null model field; only executeBindings uses it.
         */
        private const val TEXT_NOT_REGISTERED = "\u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a"

        /**
         * Describes the layout's one include: the root (slot 0) contains layout_loading, whose
         * binding goes into slot 15.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(65)
        /**
         * Maps view ids to slots 16–64, so mapBindings can place each of these views by its id.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()


        init {
            sIncludes.setIncludes(0,
                arrayOf("layout_loading"),
                intArrayOf(15),
                intArrayOf(R.layout.layout_loading))
            // Each slot number here must match the index the private constructor casts. For
            // example, R.id.mMap goes to slot 22, which is read as the MapView.
            sViewsWithIds.put(R.id.scrollview, 16)
            sViewsWithIds.put(R.id.freeSpace, 17)
            sViewsWithIds.put(R.id.mLayoutMN, 18)
            sViewsWithIds.put(R.id.cvAddress, 19)
            sViewsWithIds.put(R.id.div1, 20)
            sViewsWithIds.put(R.id.txt1, 21)
            sViewsWithIds.put(R.id.mMap, 22)
            sViewsWithIds.put(R.id.cvMelli, 23)
            sViewsWithIds.put(R.id.div1_1, 24)
            sViewsWithIds.put(R.id.txt2_1, 25)
            sViewsWithIds.put(R.id.cvTejari, 26)
            sViewsWithIds.put(R.id.div2, 27)
            sViewsWithIds.put(R.id.txt2, 28)
            sViewsWithIds.put(R.id.cvTypeOfOwnership, 29)
            sViewsWithIds.put(R.id.divTypeOfOwnership, 30)
            sViewsWithIds.put(R.id.txtTOO, 31)
            sViewsWithIds.put(R.id.txtTypeOfOwnership, 32)
            sViewsWithIds.put(R.id.cvBrand, 33)
            sViewsWithIds.put(R.id.divB, 34)
            sViewsWithIds.put(R.id.txtB, 35)
            sViewsWithIds.put(R.id.cvPostalCode, 36)
            sViewsWithIds.put(R.id.divPC, 37)
            sViewsWithIds.put(R.id.txtPC, 38)
            sViewsWithIds.put(R.id.cvAsnaf, 39)
            sViewsWithIds.put(R.id.divAs, 40)
            sViewsWithIds.put(R.id.txtA, 41)
            sViewsWithIds.put(R.id.cvUserType, 42)
            sViewsWithIds.put(R.id.divUT, 43)
            sViewsWithIds.put(R.id.txtUT, 44)
            sViewsWithIds.put(R.id.txtUserType, 45)
            sViewsWithIds.put(R.id.cvPhone, 46)
            sViewsWithIds.put(R.id.divP, 47)
            sViewsWithIds.put(R.id.txtP, 48)
            sViewsWithIds.put(R.id.cvTell, 49)
            sViewsWithIds.put(R.id.divT, 50)
            sViewsWithIds.put(R.id.txtT, 51)
            sViewsWithIds.put(R.id.cvCredit, 52)
            sViewsWithIds.put(R.id.divCredit, 53)
            sViewsWithIds.put(R.id.txtCr, 54)
            sViewsWithIds.put(R.id.txtCreditStatus, 55)
            sViewsWithIds.put(R.id.txtCreditPrice, 56)
            sViewsWithIds.put(R.id.guideline4, 57)
            sViewsWithIds.put(R.id.backgroundSpace, 58)
            sViewsWithIds.put(R.id.photoBg, 59)
            sViewsWithIds.put(R.id.divider, 60)
            sViewsWithIds.put(R.id.mStatusBar, 61)
            sViewsWithIds.put(R.id.mLocation, 62)
            sViewsWithIds.put(R.id.imageView3, 63)
            sViewsWithIds.put(R.id.photoProfile, 64)
        }
    }

}
