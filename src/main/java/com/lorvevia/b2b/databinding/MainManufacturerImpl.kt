/*
 * Binds the main manufacturer screen to three controllers and wires its taps to screens, toasts,
 * animations and a settings dialog. The constructors map 33 view slots from the inflated
 * hierarchy, two of which are nested bindings for the menu and main layouts. Each controller
 * setter records a dirty bit and requests a rebind. executeBindings then reads and clears those
 * bits, points reusable click-listener objects at the matching controller and attaches them to the
 * views. Each listener class holds one controller in its value field and acts on it when tapped.
 */
package com.lorvevia.b2b.databinding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.lorvevia.b2b.BR
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.showShortToast
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.ui.cart.CartActivity
import com.lorvevia.b2b.ui.contact_us.ContactUsActivity
import com.lorvevia.b2b.ui.main.controllers.MainController
import com.lorvevia.b2b.ui.main.controllers.MenuController
import com.lorvevia.b2b.ui.main.controllers.MoreController
import com.lorvevia.b2b.ui.our_companies.OurCompaniesActivity
import com.lorvevia.b2b.ui.search.SearchActivity
import com.lorvevia.b2b.ui.splash.SplashActivity
import animation.AnimatorDelayHelper
import animation.AnimatorPlayHelper
import profile.ProfileClickListener
import kotlin.jvm.internal.Ref

/**
 * Takes the slot array built by mapBindings and casts chosen slots to the view fields declared by
 * MainManufacturer. The 5 passed to the superclass is the number of local observable ids, matching
 * ids 0 to 4 handled in onFieldChange.
 */
class MainManufacturerImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : MainManufacturer(
    bindingComponent,
    root,
    5,
    bindings[23] as RelativeLayout?,
    bindings[18] as RelativeLayout?,
    bindings[22] as AppCompatImageView?,
    bindings[5] as AppCompatImageView?,
    bindings[16] as RelativeLayout?,
    bindings[1] as ConstraintLayout?,
    bindings[15] as LayoutMainBinding?,
    bindings[8] as RelativeLayout?,
    bindings[12] as RelativeLayout?,
    bindings[20] as AppCompatImageView?,
    bindings[3] as AppCompatImageView?,
    bindings[14] as LayoutMenuBinding?,
    bindings[24] as LinearLayout?,
    bindings[27] as LinearLayout?,
    bindings[30] as LinearLayout?,
    bindings[6] as AppCompatImageView?,
    bindings[26] as AppCompatImageView?,
    bindings[25] as AppCompatImageView?,
    bindings[29] as AppCompatImageView?,
    bindings[28] as AppCompatImageView?,
    bindings[32] as AppCompatImageView?,
    bindings[31] as AppCompatImageView?,
    bindings[11] as MaterialButton?,
    bindings[4] as AppCompatImageView?,
    bindings[17] as FrameLayout?,
    bindings[21] as AppCompatTextView?,
    bindings[19] as RelativeLayout?
) {

    /**
     * Public entry point. mapBindings walks root and fills a 33-slot array, using sIncludes for
     * the two included layouts and sViewsWithIds for views found by resource id, then hands the
     * array to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds)
    )

    /**
     * Bit set of pending changes: 1 moreController, 2 mainLayout, 4 menuLayout, 8 menuController,
     * 16 mainController, 32 full invalidate. It starts at -1 (all bits set), but invalidateAll in
     * init replaces it with 32. Every read and write of this field happens inside
     * synchronized(this).
     */
    var dirtyFlags: Long = -1

    /**
     * Taken from slots 10, 7, 13, 2 and 9 in init. Along with the views below, they are kept in
     * this class because the superclass constructor is not given them.
     */
    val companiesLayout: RelativeLayout

    val contactLayout: RelativeLayout

    val futureVersionLayout: RelativeLayout

    val clearCartIcon: AppCompatImageView

    val websiteLayout: RelativeLayout

    /**
     * Listener objects are created lazily on the first bind with a non-null controller and are
     * then reused. Later binds only swap their value field, so the same object stays attached to
     * its view.
     */
    var cartClickListener: OnClickListenerImpl? = null

    var menuClickListener: OnClickListenerImpl1? = null

    var settingsClickListener: OnClickListenerImpl2? = null

    var searchClickListener: OnClickListenerImpl3? = null

    var clearCartClickListener: OnClickListenerImpl4? = null

    var websiteClickListener: OnClickListenerImpl5? = null

    var shareClickListener: OnClickListenerImpl6? = null

    var companiesClickListener: OnClickListenerImpl7? = null

    var futureVersionClickListener: OnClickListenerImpl8? = null

    var contactClickListener: OnClickListenerImpl9? = null

    var moreMenuClickListener: OnClickListenerImpl10? = null

    var exitAccountClickListener: OnClickListenerImpl11? = null

    init {
        // Clears the tag each bound view carried for slot mapping, so the markers do not stay on
        // the views after binding.
        cartButton.setTag(null)
        baseLayout.setTag(null)
        // Links the included main binding to this one as its container. The included menu binding
        // is linked the same way further down.
        setContainedBinding(mainLayout)
        exitAccountLayout.setTag(null)
        shareLinkLayout.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        companiesLayout = bindings[10] as RelativeLayout
        companiesLayout.setTag(null)
        futureVersionLayout = bindings[13] as RelativeLayout
        futureVersionLayout.setTag(null)
        clearCartIcon = bindings[2] as AppCompatImageView
        clearCartIcon.setTag(null)
        contactLayout = bindings[7] as RelativeLayout
        contactLayout.setTag(null)
        websiteLayout = bindings[9] as RelativeLayout
        websiteLayout.setTag(null)
        menuButton.setTag(null)
        setContainedBinding(menuLayout)
        searchButton.setTag(null)
        settingsBtn.setTag(null)
        settingsImage.setTag(null)
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root)
        // Sets dirtyFlags to 32 and requests the first rebind. Every section of executeBindings
        // therefore runs once even before any controller is set, and with null controllers the
        // attached listeners are null.
        invalidateAll()
    }

    override fun setMainController(mainController: MainController?) {
        // Registers the controller under local id 4, so its change notifications reach
        // onChangeMainController, which sets the same bit 16 as this setter.
        updateRegistration(4, mainController)
        this.mMainController = mainController
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // called in a row can share one pass.
        notifyPropertyChanged(BR.mainController)
        super.requestRebind()
    }

    override fun setMenuController(menuController: MenuController?) {
        // Local id 3 and bit 8 tie this setter to onChangeMenuController and to the mask 40 in
        // executeBindings.
        updateRegistration(3, menuController)
        this.mMenuController = menuController
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(BR.menuController)
        super.requestRebind()
    }

    override fun setMoreController(moreController: MoreController?) {
        // Local id 0 and bit 1 tie this setter to onChangeMoreController and to the mask 33 in
        // executeBindings.
        updateRegistration(0, moreController)
        this.mMoreController = moreController
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(BR.moreController)
        super.requestRebind()
    }

    /**
     * Each section is gated by its controller bit or bit 32. For example, after only
     * setMenuController, dirtyFlags is 8. Since 8 and 40 is 8, the menu listener is rebuilt, while
     * 8 and 33 and 8 and 48 are both 0, so those views keep their current listeners.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // The snapshot and reset happen together under the lock. A setter called while this
            // pass runs then sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val moreController = mMoreController
        val menuController = mMenuController
        val mainController = mMainController
        // 33 is bit 1 (moreController) plus bit 32 (invalidate all).
        val moreControllerDirtyFlags = dirtyFlags and 33
        var moreControllerAndroidViewViewOnClickListener: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener1: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener2: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener3: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener4: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener5: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener6: View.OnClickListener? = null
        var moreControllerAndroidViewViewOnClickListener7: View.OnClickListener? = null
        if (moreControllerDirtyFlags != 0L) {

            // When the controller is null, the else branch sets all eight locals to null. The
            // views then lose their listeners instead of keeping ones bound to an earlier
            // controller.
            if (moreController != null) {

                // Created on first need, then only its value is replaced. The same instance is
                // attached again, which avoids new allocations on every bind.
                if (settingsClickListener == null) {
                    settingsClickListener = OnClickListenerImpl2()
                }
                settingsClickListener!!.value = moreController


                if (websiteClickListener == null) {
                    websiteClickListener = OnClickListenerImpl5()
                }
                websiteClickListener!!.value = moreController


                if (shareClickListener == null) {
                    shareClickListener = OnClickListenerImpl6()
                }
                shareClickListener!!.value = moreController


                if (companiesClickListener == null) {
                    companiesClickListener = OnClickListenerImpl7()
                }
                companiesClickListener!!.value = moreController


                if (futureVersionClickListener == null) {
                    futureVersionClickListener = OnClickListenerImpl8()
                }
                futureVersionClickListener!!.value = moreController


                if (contactClickListener == null) {
                    contactClickListener = OnClickListenerImpl9()
                }
                contactClickListener!!.value = moreController


                if (moreMenuClickListener == null) {
                    moreMenuClickListener = OnClickListenerImpl10()
                }
                moreMenuClickListener!!.value = moreController


                if (exitAccountClickListener == null) {
                    exitAccountClickListener = OnClickListenerImpl11()
                }
                exitAccountClickListener!!.value = moreController
                // These locals pair listeners with views in the block below: the unnumbered one
                // goes to settingsBtn, 1 to website, 2 to share, 3 to companies, 4 to future
                // version, 5 to contact, 6 (more menu) to settingsImage and 7 to exit account.
                moreControllerAndroidViewViewOnClickListener = settingsClickListener
                moreControllerAndroidViewViewOnClickListener1 = websiteClickListener
                moreControllerAndroidViewViewOnClickListener2 = shareClickListener
                moreControllerAndroidViewViewOnClickListener3 = companiesClickListener
                moreControllerAndroidViewViewOnClickListener4 = futureVersionClickListener
                moreControllerAndroidViewViewOnClickListener5 = contactClickListener
                moreControllerAndroidViewViewOnClickListener6 = moreMenuClickListener
                moreControllerAndroidViewViewOnClickListener7 = exitAccountClickListener
            } else {
                moreControllerAndroidViewViewOnClickListener = null
                moreControllerAndroidViewViewOnClickListener1 = null
                moreControllerAndroidViewViewOnClickListener2 = null
                moreControllerAndroidViewViewOnClickListener3 = null
                moreControllerAndroidViewViewOnClickListener4 = null
                moreControllerAndroidViewViewOnClickListener5 = null
                moreControllerAndroidViewViewOnClickListener6 = null
                moreControllerAndroidViewViewOnClickListener7 = null
            }
        }
        // 40 is bit 8 plus bit 32. If menuController is null, the local stays null and the menu
        // button loses its listener.
        val menuControllerDirtyFlags = dirtyFlags and 40
        var menuControllerAndroidViewViewOnClickListener: View.OnClickListener? = null

        if (menuControllerDirtyFlags != 0L) {

            if (menuController != null) {

                if (menuClickListener == null) {
                    menuClickListener = OnClickListenerImpl1()
                }
                menuClickListener!!.value = menuController
                menuControllerAndroidViewViewOnClickListener = menuClickListener
            }
        }
        // 48 is bit 16 plus bit 32. These three locals feed the clear-cart icon, the search button
        // and the cart button in that order.
        val mainControllerDirtyFlags = dirtyFlags and 48
        var mainControllerAndroidViewViewOnClickListener: View.OnClickListener? = null

        var mainControllerAndroidViewViewOnClickListener1: View.OnClickListener? = null

        var mainControllerAndroidViewViewOnClickListener2: View.OnClickListener? = null

        if (mainControllerDirtyFlags != 0L) {

            if (mainController != null) {

                if (cartClickListener == null) {
                    cartClickListener = OnClickListenerImpl()
                }
                cartClickListener!!.value = mainController

                if (searchClickListener == null) {
                    searchClickListener = OnClickListenerImpl3()
                }
                searchClickListener!!.value = mainController

                if (clearCartClickListener == null) {
                    clearCartClickListener = OnClickListenerImpl4()
                }
                clearCartClickListener!!.value = mainController
                mainControllerAndroidViewViewOnClickListener = clearCartClickListener!!
                mainControllerAndroidViewViewOnClickListener1 = searchClickListener!!
                mainControllerAndroidViewViewOnClickListener2 = cartClickListener!!
            }
        }
        // Views are only touched when their section's mask matched. A change to an unrelated
        // controller leaves these listeners as they were.
        if (moreControllerDirtyFlags != 0L) {

            this.exitAccountLayout.setOnClickListener(moreControllerAndroidViewViewOnClickListener7)
            this.shareLinkLayout.setOnClickListener(moreControllerAndroidViewViewOnClickListener2)
            this.companiesLayout.setOnClickListener(moreControllerAndroidViewViewOnClickListener3)
            this.futureVersionLayout.setOnClickListener(moreControllerAndroidViewViewOnClickListener4)
            this.contactLayout.setOnClickListener(moreControllerAndroidViewViewOnClickListener5)
            this.websiteLayout.setOnClickListener(moreControllerAndroidViewViewOnClickListener1)
            this.settingsBtn.setOnClickListener(moreControllerAndroidViewViewOnClickListener)
            this.settingsImage.setOnClickListener(moreControllerAndroidViewViewOnClickListener6)
        }
        if (mainControllerDirtyFlags != 0L) {

            this.clearCartIcon.setOnClickListener(mainControllerAndroidViewViewOnClickListener)
            this.cartButton.setOnClickListener(mainControllerAndroidViewViewOnClickListener2)
            // The included main binding gets the same controller, so its own expressions and
            // listeners use the same object as this binding.
            this.mainLayout.setMainController(mainController)
            this.searchButton.setOnClickListener(mainControllerAndroidViewViewOnClickListener1)
        }
        if (menuControllerDirtyFlags != 0L) {

            this.menuLayout.setMenuController(menuController)
            this.menuButton.setOnClickListener(menuControllerAndroidViewViewOnClickListener)
        }
        // The included bindings run after they have been given their controllers above, so their
        // new values are applied in this same pass.
        executeBindingsOn(this.menuLayout)
        executeBindingsOn(this.mainLayout)
    }

    /**
     * Pending if any of this binding's bits is set or either included binding has work of its own.
     * Bits 2 and 4 match no mask in executeBindings, but they still count here until a pass clears
     * them.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (menuLayout.hasPendingBindings()) {
            return true
        }
        if (mainLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with 32, which every section mask includes. It then cascades to the
     * included bindings before scheduling a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32
        }
        menuLayout.invalidateAll()
        mainLayout.invalidateAll()
        super.requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration: 0, 3 and 4 for the controllers, and 1
     * and 2 for the included layouts. Any other id returns false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeMoreController(`object` as MoreController?, fieldId)
            1 -> return onChangeMainLayout(`object` as LayoutMainBinding?, fieldId)
            2 -> return onChangeMenuLayout(`object` as LayoutMenuBinding?, fieldId)
            3 -> return onChangeMenuController(`object` as MenuController?, fieldId)
            4 -> return onChangeMainController(`object` as MainController?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the binding dirty. A notification carrying any other property id
     * returns false and does not trigger a rebind.
     */
    private fun onChangeMoreController(`object`: MoreController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 2, which no mask in executeBindings reads. It keeps hasPendingBindings true until
     * the next pass resets the bits.
     */
    private fun onChangeMainLayout(`object`: LayoutMainBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 4. Like bit 2, it only affects hasPendingBindings and is cleared by the next pass.
     */
    private fun onChangeMenuLayout(`object`: LayoutMenuBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeMenuController(`object`: MenuController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
        return false
    }

    private fun onChangeMainController(`object`: MainController?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16
            }
            return true
        }
        return false
    }

    /**
     * Forwarded to both included bindings so they observe with the same lifecycle owner as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        menuLayout.setLifecycleOwner(lifecycleOwner)
        mainLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Sets a variable by its generated id. It returns false for any id other than the three
     * controllers, so callers can tell the value was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.moreController == variableId) {
            setMoreController(variable as MoreController?)
        } else if (BR.menuController == variableId) {
            setMenuController(variable as MenuController?)
        } else if (BR.mainController == variableId) {
            setMainController(variable as MainController?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Opens the cart screen. These listeners are attached only after executeBindings has set
     * value, so the !! holds for taps made through this binding.
     */
    class OnClickListenerImpl : View.OnClickListener {
        var value: MainController? = null
        override fun onClick(view: View) {
            val controller = value!!
            controller.mActivity.startActivity(CartActivity::class.java)
        }
    }

    /**
     * Toggles the side menu. A tap while the menu is open delegates to closeMenu, and a tap while
     * it is closed runs the opening animations here.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        var value: MenuController? = null
        override fun onClick(view: View) {
            val controller = value!!
            // menuOpen turns true only when the home slide finishes, so it is false for the whole
            // opening animation.
            if (controller.menuOpen) {
                controller.closeMenu()
            } else {
                // Each pair animates a menu part from its current value back to its resting state.
                // For the list that is alpha 1 and translationX 0, both over 500 ms.
                val firstAlphaAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.menuList, "alpha", 1.0f)
                val firstTranslationAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.menuList, "translationX", 0.0f)
                firstAlphaAnimator.setDuration(500L)
                firstTranslationAnimator.setDuration(500L)
                firstAlphaAnimator.setStartDelay(0L)
                AnimatorPlayHelper.playTogether(
                    AnimatorDelayHelper.withDelay(firstTranslationAnimator, 0L),
                    firstAlphaAnimator,
                    firstTranslationAnimator
                )
                val secondAlphaAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.versionText, "alpha", 1.0f)
                val secondTranslationAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.versionText, "translationX", 0.0f)
                secondAlphaAnimator.setDuration(500L)
                secondTranslationAnimator.setDuration(500L)
                // The version text's alpha gets a 100 ms start delay, so once started it ends at
                // 600 ms, against the list's 500 ms.
                secondAlphaAnimator.setStartDelay(100L)
                AnimatorPlayHelper.playTogether(
                    AnimatorDelayHelper.withDelay(secondTranslationAnimator, 100L),
                    secondAlphaAnimator,
                    secondTranslationAnimator
                )
                // The avatar scales back to full size on both axes, over 400 ms.
                val scaleXAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.avatar, "scaleX", 1.0f)
                val scaleYAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.avatar, "scaleY", 1.0f)
                scaleXAnimator.setDuration(400L)
                scaleYAnimator.setDuration(400L)
                scaleXAnimator.setStartDelay(0L)
                AnimatorPlayHelper.playTogether(
                    AnimatorDelayHelper.withDelay(scaleYAnimator, 0L),
                    scaleXAnimator,
                    scaleYAnimator
                )
                // The name text slides to translationX 0 over 450 ms with an ease-out curve and is
                // started directly.
                val slideAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.menuLayout.nameText, "translationX", 0.0f)
                slideAnimator.setDuration(450L)
                slideAnimator.setStartDelay(0L)
                slideAnimator.setInterpolator(FastOutSlowInInterpolator())
                slideAnimator.start()
                // The menu button stays disabled until the home layout has slid aside
                controller.mManufacturer.menuButton.setEnabled(false)
                // A negative target moves homeLayout left by the menu width. With a menuWidth of
                // 280 px it ends at translationX -280 after 400 ms.
                val homeAnimator = ObjectAnimator.ofFloat(controller.mManufacturer.homeLayout, "translationX", -controller.menuWidth)
                homeAnimator.setDuration(400L)
                homeAnimator.setInterpolator(FastOutSlowInInterpolator())
                homeAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // State and button are restored only at the end of the slide, so closeMenu
                        // cannot be reached while the menu is half open.
                        controller.menuOpen = true
                        controller.mManufacturer.menuButton.setEnabled(true)
                    }
                })
                homeAnimator.start()
            }
        }
    }

    /**
     * Toggles the more menu. An open menu is closed by the controller, and a closed one is opened
     * here.
     */
    class OnClickListenerImpl10 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            val isMoreMenuOpen = controller.isMoreMenuOpen
            if (isMoreMenuOpen) {
                controller.closeMoreMenu()
            } else {
                // settingsImage is the toggle itself. Keeping it disabled until the rotation ends
                // keeps isMoreMenuOpen in step with what is on screen.
                controller.mManufacturer.settingsImage.setEnabled(false)
                // backMenuLayout is made visible before the controller's opening animation is
                // started.
                controller.mManufacturer.backMenuLayout.setVisibility(View.VISIBLE)
                controller.mOpenMenuAnimation.start()
                // Rotates the icon to 70 degrees over 500 ms. Only when that ends is the menu
                // marked open and the icon enabled again.
                val animator = ObjectAnimator.ofFloat(controller.mManufacturer.settingsImage, "rotation", 70.0f)
                animator.setDuration(500L)
                animator.setInterpolator(FastOutSlowInInterpolator())
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        controller.isMoreMenuOpen = true
                        controller.mManufacturer.settingsImage.setEnabled(true)
                    }
                })
                animator.start()
            }
        }
    }

    class OnClickListenerImpl11 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            // A second tap within one second signs the user out
            if (!controller.exitClickedOnce) {
                // The flag is set before the toast and cleared by a 1000 ms delayed runnable. That
                // runnable is what bounds the window for the second tap.
                controller.exitClickedOnce = true
                controller.mActivity.showShortToast(
                    "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 2 \u0628\u0627\u0631 \u0636\u0631\u0628\u0647 \u0628\u0632\u0646\u06cc\u062f"
                )
                postDelayedRunnable(delay = 1000L) { controller.exitClickedOnce = false }
            } else {
                controller.mActivity.showShortToast(
                    "\u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f"
                )
                // withFinish and clearTask are true so that Back cannot return to the signed-in
                // screens, and withClearSession signs the user out.
                controller.mActivity.startActivity(
                    SplashActivity::class.java,
                    1000L,
                    withFinish = true,
                    withClearSession = true,
                    clearTask = true
                )
            }
        }
    }

    /**
     * Shows the theme settings dialog, building it on first use.
     */
    class OnClickListenerImpl2 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            // The IntRef is one mutable box shared by the switch lambda and ProfileClickListener.
            // It starts at 1.
            val selectedTheme = Ref.IntRef()
            selectedTheme.element = 1
            // The dialog, its view and mThemeSwitch are built on the first tap and cached on the
            // controller. Later taps skip this block and only reselect the state and show the
            // dialog.
            if (controller.settingsDialog == null) {
                val dialogView = LayoutInflater.from(controller.mActivity).inflate(R.layout.dialog_settings, null)
                val detail = dialogView.findViewById<AppCompatTextView>(R.id.detail)!!
                val saveButton = dialogView.findViewById<MaterialButton>(R.id.saveBtn)!!
                controller.mThemeSwitch = dialogView.findViewById(R.id.switchTheme)!!
                detail.setText(
                    StringBuilder()
                        .append("\t* \u062e\u0648\u062f\u06a9\u0627\u0631: \u062a\u0646\u0638\u06cc\u0645 \u067e\u0648\u0633\u062a\u0647 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0648\u0636\u0639\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647")
                        .append("\n")
                        .append("\t* \u0633\u0627\u0639\u0627\u062a \u0631\u0648\u0632: \u0627\u0632 6 \u0639\u0635\u0631 \u062a\u0627 7 \u0635\u0628\u062d \u067e\u0648\u0633\u062a\u0647 \u062a\u06cc\u0631\u0647 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a")
                        .append("\n")
                        .append("\t* \u0631\u0648\u0634\u0646: \u0647\u0645\u06cc\u0634\u0647 \u067e\u0648\u0633\u062a\u0647 \u0631\u0648\u0634\u0646 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a")
                        .append("\n")
                        .append("\t* \u062a\u06cc\u0631\u0647: \u0647\u0645\u06cc\u0634\u0647 \u067e\u0648\u0633\u062a\u0647 \u062a\u06cc\u0631\u0647 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a")
                )
                // The order of this list fixes the indexes used by selectState below: 0, 1, 2 and
                // 3 in list order.
                controller.mThemeSwitch.addStates(
                    listOf(
                        "\u062a\u06cc\u0631\u0647",
                        "\u0631\u0648\u0634\u0646",
                        "\u0633\u0627\u0639\u0627\u062a \u0631\u0648\u0632",
                        "\u062e\u0648\u062f\u06a9\u0627\u0631"
                    )
                )
                // Each state change writes its index into the shared box.
                controller.mThemeSwitch.setOnStateChangeListener { stateIndex, _ -> selectedTheme.element = stateIndex }
                // The save button gets the box and the controller.
                saveButton.setOnClickListener(ProfileClickListener(selectedTheme, controller))
                controller.settingsDialog = AlertDialog.Builder(controller.mActivity, R.style.Theme_AlertDialog)
                    .setCancelable(true)
                    .setView(dialogView)
                    .create()
            }
            // The checks run dark, light, hour, then system, and the first true one selects its
            // state. If none is true, the switch keeps whatever state it last had.
            val darkTheme = controller.mActivity.mUserProvider.isDarkTheme()
            val lightTheme = controller.mActivity.mUserProvider.isLightTheme()
            val hourTheme = controller.mActivity.mUserProvider.isHourTheme()
            val systemTheme = controller.mActivity.mUserProvider.isSystemTheme()
            if (darkTheme) {
                controller.mThemeSwitch.selectState(0)
            } else if (lightTheme) {
                controller.mThemeSwitch.selectState(1)
            } else if (hourTheme) {
                controller.mThemeSwitch.selectState(2)
            } else if (systemTheme) {
                controller.mThemeSwitch.selectState(3)
            }
            controller.settingsDialog!!.show()
        }
    }

    /**
     * Opens the search screen.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        var value: MainController? = null
        override fun onClick(view: View) {
            val controller = value!!
            controller.mActivity.startActivity(SearchActivity::class.java)
        }
    }

    /**
     * Clears the cart table through mDBController and then shows a toast. There is no
     * confirmation before the delete.
     */
    class OnClickListenerImpl4 : View.OnClickListener {
        var value: MainController? = null
        override fun onClick(view: View) {
            val controller = value!!
            controller.mActivity.mDBController.nukeTableCart()
            controller.mActivity.showShortToastNullable("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062d\u0630\u0641 \u0634\u062f")
        }
    }

    class OnClickListenerImpl5 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            // ACTION_VIEW on a fixed address lets the system pick whichever installed app handles
            // it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example"))
            controller.mActivity.startActivity(intent)
        }
    }

    class OnClickListenerImpl6 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            // Builds a plain-text share with subject and body extras. createChooser makes the
            // system show an app picker on every tap rather than reuse a default.
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "\u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0641\u0631\u0648\u0634 \u0622\u0646\u0644\u0627\u06cc\u0646 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647"
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "\u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u0646\u0645\u0648\u0646\u0647 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0644\u06cc\u0646\u06a9 \u0632\u06cc\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f:\nhttps://b2b.shop.example/download"
            )
            controller.mActivity.startActivity(Intent.createChooser(intent, "\u0627\u0631\u0633\u0627\u0644 \u0628\u0627 ..."))
        }
    }

    /**
     * Opens the companies screen.
     */
    class OnClickListenerImpl7 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            controller.mActivity.startActivity(OurCompaniesActivity::class.java)
        }
    }

    /**
     * Only shows a short toast; no screen is opened.
     */
    class OnClickListenerImpl8 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            controller.mActivity.showShortToast("\u062f\u0631 \u0646\u0633\u062e\u0647 \u0628\u0639\u062f\u06cc")
        }
    }

    /**
     * Opens the contact screen.
     */
    class OnClickListenerImpl9 : View.OnClickListener {
        var value: MoreController? = null
        override fun onClick(view: View) {
            val controller = value!!
            controller.mActivity.startActivity(ContactUsActivity::class.java)
        }
    }

    companion object {

        /**
         * Shared by every instance and built once when the companion object is initialised.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // 33 matches the slot count passed to mapBindings. Parent slot 0 (the root) holds
            // layout_menu in slot 14, and parent slot 1 (the ConstraintLayout) holds layout_main
            // in slot 15, matching the LayoutMenuBinding and LayoutMainBinding casts in the
            // constructor.
            sIncludes = ViewDataBinding.IncludedLayouts(33)
            sIncludes!!.setIncludes(
                0, arrayOf("layout_menu"), intArrayOf(14), intArrayOf(R.layout.layout_menu)
            )
            sIncludes!!.setIncludes(
                1, arrayOf("layout_main"), intArrayOf(15), intArrayOf(R.layout.layout_main)
            )
            // Views found by resource id fill slots 16 to 32. Slots 0 to 13 are the tagged views
            // that the constructor and init read.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.homeLayout, 16)
            sViewsWithIds!!.put(R.id.statusBar, 17)
            sViewsWithIds!!.put(R.id.basketLayout, 18)
            sViewsWithIds!!.put(R.id.toolbar, 19)
            sViewsWithIds!!.put(R.id.menuBadge, 20)
            sViewsWithIds!!.put(R.id.title, 21)
            sViewsWithIds!!.put(R.id.cartBadge, 22)
            sViewsWithIds!!.put(R.id.backMenuLayout, 23)
            sViewsWithIds!!.put(R.id.sLayout1, 24)
            sViewsWithIds!!.put(R.id.setIc2, 25)
            sViewsWithIds!!.put(R.id.setIc1, 26)
            sViewsWithIds!!.put(R.id.sLayout2, 27)
            sViewsWithIds!!.put(R.id.setIc4, 28)
            sViewsWithIds!!.put(R.id.setIc3, 29)
            sViewsWithIds!!.put(R.id.sLayout3, 30)
            sViewsWithIds!!.put(R.id.setIc6, 31)
            sViewsWithIds!!.put(R.id.setIc5, 32)
        }
    }
}
