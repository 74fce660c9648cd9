/*
 * Main screen that connects three Koin view-model controllers (main content, side menu, "more"
 * panel) to the data-bound layout. When the view is attached, viewAttached hands each controller
 * the activity, the binding and its views, then adapters, LiveData observers and listeners, and
 * finally calls getHome to start loading. onCreate starts the core receiver and may open a URL
 * from the launch intent. onDestroy stops the receiver and the self-reposting slider runnable.
 * Back presses close an open menu or panel before the double-press exit check runs.
 */
package com.lorvevia.b2b.ui.main

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.CentralCore
import com.lorvevia.b2b.app.getScreenWidth
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.sliderRunnable
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.ui.main.adapters.CategoryAdapter
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter
import com.lorvevia.b2b.ui.main.adapters.NewestAdapter
import com.lorvevia.b2b.ui.main.adapters.SliderAdapter
import com.lorvevia.b2b.ui.main.adapters.TopsSellsAdapter
import com.lorvevia.b2b.ui.main.adapters.WonderAdapter
import com.lorvevia.b2b.ui.main.controllers.MainController
import com.lorvevia.b2b.ui.main.controllers.MainPageChangeCallback
import com.lorvevia.b2b.ui.main.controllers.MenuController
import com.lorvevia.b2b.ui.main.controllers.MoreController
import com.lorvevia.b2b.ui.main.controllers.MoreManufacturerLayoutListener
import com.lorvevia.b2b.utility.StaticObjects
import com.rd.animation.type.AnimationType
import listeners.ScrollAnimListener
import main.MainClickListener
import main.MainObserver
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : CentralActivity<ViewDataBinding>() {

    /**
     * Controllers are view models, so their view fields are reassigned on every viewAttached
     * rather than kept from a previous view.
     */
    private val mainController: MainController by viewModel()
    val menuController: MenuController by viewModel()
    val moreController: MoreController by viewModel()

    /**
     * Set by the first back press that finds no menu open and reset 2000 ms later, so only a
     * second press inside that window reaches super.onBackPressed.
     */
    var backPressedOnce = false
    override fun onBackPressed() {
        // Each press handles one layer: the side menu first, then the more panel, and only then
        // the exit check.
        if (menuController.menuOpen) menuController.closeMenu()
        else if (moreController.isMoreMenuOpen) moreController.closeMoreMenu()
        else if (!backPressedOnce) {
            this.showShortToastNullable("برای خروج دوباره ضربه بزنید")
            backPressedOnce = true
            // The short toast from the first press shows while this 2000 ms window is open.
            postDelayedRunnable(delay = 2000) {
                backPressedOnce = false
            }
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with destroyReceiver in onDestroy.
        CentralCore.getInstance().initialReceiver()

        // Opens the URL carried by a Cheshmak push notification, if any.
        intent?.extras?.let {
            if (it.containsKey("me.cheshmak.data")) {
                // A null payload leaves the block silently. Malformed JSON, or a missing "url" key
                // (org.json getString throws), ends in the catch and the activity carries on.
                val data = it.getString("me.cheshmak.data") ?: return@let
                try {
                    val jsonObject = JSONObject(data)
                    val dataUrl = jsonObject.getString("url") ?: return@let
                    // An empty URL is skipped rather than launched.
                    if (dataUrl.isNotEmpty())
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dataUrl)))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CentralCore.getInstance().destroyReceiver()
        // The slider's scroll reposts itself: it ends with this screen and its pager.
        mainController.pagerSlider.removeCallbacks(sliderRunnable)
        sliderRunnable = null
    }

    override fun viewAttached(binding: ViewDataBinding) {
        // The cast assumes activity_main yields a MainManufacturer binding; any other binding
        // throws ClassCastException here.
        with((binding as MainManufacturer)) {
            mainController.apply {
                mActivity = this@MainActivity
                mManufacturer = this@with
                mMainScroller = mainLayout.mainScroller
                pagerSlider = mainLayout.sliderLayout.sliderPager
                sliderIndicator = mainLayout.sliderLayout.sliderIndicator
                sliderIndicator.animationType = AnimationType.FILL
                loaderPrg = mainLayout.loadingLayout.loaderPrg
                loadingPage = mainLayout.loadingLayout.loadingRoot
                layoutHaveNotNetwork = mainLayout.loadingLayout.layoutHaveNotNetwork

                // Each adapter is a fresh Koin instance given the activity before the controller
                // uses it.
                sliderAdapter = get<SliderAdapter>().also { it.setActivity(mActivity) }
                categoryAdapter = get<CategoryAdapter>().also { it.setActivity(mActivity) }
                wonderAdapter = get<WonderAdapter>().also { it.setActivity(mActivity) }
                topsSellsAdapter = get<TopsSellsAdapter>().also { it.setActivity(mActivity) }
                newestAdapter = get<NewestAdapter>().also { it.setActivity(mActivity) }

                // Below Lollipop the status-bar spacer is hidden instead of sized.
                if (mActivity.isLollipop())
                    mActivity.setupStatusBarSize(mManufacturer.statusBar)
                else {
                    mManufacturer.statusBar.visibility = View.GONE
                }

                // Observing with the activity as lifecycle owner ties these LiveData updates to
                // this screen's lifecycle.
                mActivity.mDBController.cartsInLive.observe(mActivity, MainObserver(this, 0))

                mActivity.mDBController.messagesCount.observe(mActivity, MainObserver(this, 1))

                // The pager callback and scroll listener both receive the controller, so it must
                // already hold its views and adapters.
                pagerSlider.registerOnPageChangeCallback(MainPageChangeCallback(this))
                mMainScroller.setOnScrollChangeListener(ScrollAnimListener(this))

                // One listener class serves the floating refresh button and the retry button in
                // the loading layout. The integer argument tells the two apart.
                mManufacturer.mainLayout.fabRefresh.setOnClickListener(MainClickListener(this, 0))

                mManufacturer.mainLayout.loadingLayout.btnRefresh.setOnClickListener(MainClickListener(this, 1))

                // Called last, once every view, adapter and listener above is in place.
                getHome()
            }

            menuController.apply {
                mActivity = this@MainActivity
                mManufacturer = this@with
                menuAdapter = get<MenuAdapter>().also { it.setActivity(mActivity) }
                gradientDrawable = mManufacturer.baseLayout.background as GradientDrawable
                // Menu width is about 80 percent of the screen width, stored as a Float.
                menuWidth = (getScreenWidth(this@MainActivity) / 100 * 80).toFloat()
                mManufacturer.menuLayout.nameText.text = mActivity.mUserProvider.getName()

                // Substituting "%1$" produces StaticObjects.uploadHostUrl (which ends with "/")
                // followed by the user id.
                val pathUrl =
                    "%1\$".replace("%1\$", StaticObjects.uploadHostUrl).plus(
                        mActivity.mUserProvider.getUserId()
                    )
                // R.drawable.photo_profile is passed with the avatar URL built above.
                mManufacturer.menuLayout.avatar.loadImage(
                    pathUrl, R.drawable.photo_profile
                )
            }

            moreController.apply {
                mActivity = this@MainActivity
                mManufacturer = this@with
                // A global layout listener runs on every layout pass of backMenuLayout, not only
                // the first.
                mManufacturer.backMenuLayout.viewTreeObserver.addOnGlobalLayoutListener(
                    MoreManufacturerLayoutListener(this)
                )
            }

            // The base activity receives the controllers only after all three are configured.
            setMainController(mainController)
            setMenuController(menuController)
            setMoreController(moreController)
        }
    }

    override fun layout(): Int {
        // The layout whose binding viewAttached casts to MainManufacturer.
        return R.layout.activity_main
    }
}
