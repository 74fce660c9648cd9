/*
 * Drives the home screen. setManufacturer takes its views from the MainManufacturer binding, gets
 * the five section adapters from Koin through activity.get(), wires the badge observers and
 * listeners, then calls getHome. getHome sets isRequesting, shows the loading overlay and posts a
 * home request built from the last stored message ID. On success it fills or hides each section,
 * the banner cards and the menu badge, hides the overlay and, 400 ms later, queues a showcase hint
 * sequence. updateViewState is the single switch for the overlay, isRequesting is the shared flag
 * onRefreshClick checks, and OnMainScroll reacts to scrolling of the main content.
 */
package com.lorvevia.b2b.ui.main.controllers

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.dpToPx
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.runSliderScroll
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.databinding.MainManufacturer
import com.lorvevia.b2b.ui.main.MainActivity
import com.lorvevia.b2b.ui.main.adapters.CategoryAdapter
import com.lorvevia.b2b.ui.main.adapters.NewestAdapter
import com.lorvevia.b2b.ui.main.adapters.SliderAdapter
import com.lorvevia.b2b.ui.main.adapters.TopsSellsAdapter
import com.lorvevia.b2b.ui.main.adapters.WonderAdapter
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

/**
 * Every lateinit field below is assigned in setManufacturer, so that method must run before
 * getHome, updateViewState, the badge updaters or the scroll listener touch them.
 */
class MainController : CentralController() {

    lateinit var mActivity: MainActivity
    lateinit var mManufacturer: MainManufacturer
    /**
     * The adapters are nullable and filled from Koin in setManufacturer; every use goes through ?.
     * so a missing adapter skips that section's items silently.
     */
    var sliderAdapter: SliderAdapter? = null
    var wonderAdapter: WonderAdapter? = null
    var topsSellsAdapter: TopsSellsAdapter? = null
    var newestAdapter: NewestAdapter? = null
    var categoryAdapter: CategoryAdapter? = null
    lateinit var mMainScroller: NestedScrollView
    lateinit var pagerSlider: ViewPager2
    lateinit var sliderIndicator: PageIndicatorView
    lateinit var loaderPrg: ContentLoadingProgressBar
    lateinit var loadingPage: ConstraintLayout
    lateinit var layoutHaveNotNetwork: ConstraintLayout
    /**
     * True from the start of getHome until one of its callbacks finishes; onRefreshClick reads it
     * to refuse a second request while one is in flight.
     */
    var isRequesting = false

    /**
     * The casts throw ClassCastException unless the activity is a MainActivity and the binding a
     * MainManufacturer. The order matters: views and adapters are bound first, listeners next, and
     * getHome last, because its callbacks use all of them.
     */
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        mActivity = activity as MainActivity
        mManufacturer = manufacturer as MainManufacturer

        mMainScroller = mManufacturer.mainLayout.mainScroller
        pagerSlider = mManufacturer.mainLayout.sliderLayout.sliderPager
        sliderIndicator = mManufacturer.mainLayout.sliderLayout.sliderIndicator
        sliderIndicator.setAnimationType(AnimationType.FILL)
        loaderPrg = mManufacturer.mainLayout.loadingLayout.loaderPrg
        loadingPage = mManufacturer.mainLayout.loadingLayout.loadingRoot
        layoutHaveNotNetwork = mManufacturer.mainLayout.loadingLayout.layoutHaveNotNetwork

        // get() resolves the instance from Koin by the inferred field type, here SliderAdapter;
        // each adapter is then handed the activity before any values are added.
        sliderAdapter = activity.get()
        sliderAdapter?.setActivity(mActivity)

        categoryAdapter = activity.get()
        categoryAdapter?.setActivity(mActivity)

        wonderAdapter = activity.get()
        wonderAdapter?.setActivity(mActivity)

        topsSellsAdapter = activity.get()
        topsSellsAdapter?.setActivity(mActivity)

        newestAdapter = activity.get()
        newestAdapter?.setActivity(mActivity)

        val statusBar = mManufacturer.statusBar
        // On devices where isLollipop is true, the status bar placeholder is sized by the
        // activity; otherwise it is hidden so it takes no space.
        if (mActivity.isLollipop()) mActivity.setupStatusBarSize(statusBar)
        else statusBar.setGone()

        // Both LiveData sources are observed with the activity as lifecycle owner, so badge
        // updates stop once that activity is destroyed.
        mActivity.mDBController.cartsInLive.observe(mActivity, {updateCartBadge(it)})
        mActivity.mDBController.messagesCount.observe(mActivity, {updateMenuBadge(it)})

        // Keeps the dot indicator in step with the pager, whether the page changes by a swipe or
        // by the automatic slider scroll.
        pagerSlider.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                sliderIndicator.setSelected(position)
            }
        })
        mMainScroller.setOnScrollChangeListener(OnMainScroll())
        // The floating refresh button goes through the isRequesting check in onRefreshClick, while
        // the retry button on the no-network layout calls getHome directly.
        mManufacturer.mainLayout.fabRefresh.setOnClickListener { onRefreshClick() }
        mManufacturer.mainLayout.loadingLayout.btnRefresh.setOnClickListener { getHome() }

        // The first load starts as soon as the screen is bound.
        getHome()
    }

    /**
     * Only emptiness matters here: any item shows the cart badge and an empty list hides it; the
     * item count is not displayed.
     */
    fun updateCartBadge(list: List<*>) {
        if (list.isNotEmpty()) mManufacturer.cartBadge.visibility = View.VISIBLE
        else mManufacturer.cartBadge.visibility = View.GONE
    }

    /**
     * While a request is running, a toast is shown instead of starting a second overlapping
     * getHome.
     */
    private fun onRefreshClick() {
        if (isRequesting) mActivity.showShortToastNullable("لطفا منتظر بمانید...")
        else getHome()
    }

    companion object {
        @JvmStatic
        fun onRefreshClick(controller: MainController, view: View?) = controller.onRefreshClick()
    }

    /**
     * Forwards the observed message count to the menu adapter; menuAdapter is asserted non-null,
     * so this throws if the menu has not built it yet.
     */
    fun updateMenuBadge(count: Int) = mActivity.menuController.menuAdapter!!.updateBadgeCount(count)

    /**
     * Success and failure are reported through the two callbacks passed to postHome; isRequesting
     * is cleared in both, so another refresh is allowed once either finishes.
     */
    fun getHome() {
        isRequesting = true
        updateViewState(APIResponseStatus.IS_LOADING)
        val lastMessageID = mActivity.mDBController.lastMessageID
        // The request body carries the last stored message ID converted to Int.
        val body = mActivity.mAPIBodyUtils.home(lastMessageID.toInt())
        // The first lambda handles a thrown error and the second a response; a null response skips
        // all UI work and only clears isRequesting.
        mActivity.mAPIService.postHome(body,
        { throwable ->
            mActivity.showShortToastNullable("Error Code: 1003")
            // Failure keeps the overlay up but swaps the spinner for the no-network layout with
            // its retry button.
            updateViewState(APIResponseStatus.IS_FAILED)
            isRequesting = false
        },
        { response ->
            response?.let {
                // The server can answer without error but with isSuccess false; its own message is
                // then shown to the user.
                if (!response.isSuccess) {
                    updateViewState(APIResponseStatus.IS_FAILED)
                    mActivity.showShortToastNullable(response.message)
                } else {
                    // A successful response with no extras is treated as a failure with its own
                    // error code.
                    if(response.extras != null){
                        val home = response.extras

                        // sliders optional key
                        //set items for sliders or set gone for main layout
                        if (!home.sliders.isNullOrEmpty()) {
                            // The indicator count is set from the same list the pager receives, so
                            // 4 sliders give 4 dots.
                            sliderIndicator.count = home.sliders.size
                            mManufacturer.mainLayout.sliderLayout.rootLayout.setVisible()
                            CoroutineScope(Dispatchers.Main).launch {
                                sliderAdapter?.addValues(home.sliders)
                            }

                            // On the main thread, as the scroll it posts; MainActivity ends it when
                            // the screen is destroyed.
                            CoroutineScope(Dispatchers.Main).launch {
                                pagerSlider.runSliderScroll(home.sliders.size, 3500L)
                            }
                        } else {
                            mManufacturer.mainLayout.sliderLayout.rootLayout.setGone()
                        }

                        // wonder items optional key
                        //set items for wonder or set gone for main layout
                        if (!home.wonders.isNullOrEmpty()) CoroutineScope(Dispatchers.Main).launch {
                            // Visibility is set inside the launched block, so the section appears
                            // in the same main-thread task that adds its items.
                            mManufacturer.mainLayout.layoutWonders.setVisible()
                            wonderAdapter?.addValues(home.wonders)
                        } else {
                            // A null or empty list hides the whole section, and the same rule is
                            // used for tops, newest and categories below.
                            mManufacturer.mainLayout.layoutWonders.setGone()
                        }

                        // top sells items optional key
                        //set items for top sells or set gone for main layout
                        if (!home.topSells.isNullOrEmpty()) CoroutineScope(Dispatchers.Main).launch {
                            mManufacturer.mainLayout.layoutTops.setVisible()
                            topsSellsAdapter?.addValues(home.topSells)
                        } else {
                            mManufacturer.mainLayout.layoutTops.setGone()
                        }

                        // newest items optional key
                        //set items for newest or set gone for main layout
                        if (!home.newest.isNullOrEmpty()) CoroutineScope(Dispatchers.Main).launch {
                            mManufacturer.mainLayout.layoutNewest.setVisible()
                            newestAdapter?.addValues(home.newest)
                        } else {
                            mManufacturer.mainLayout.layoutNewest.setGone()
                        }


                        // categories items optional key
                        //set items for categories or set gone for main layout
                        if (!home.categories.isNullOrEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                mManufacturer.mainLayout.layoutCategory.setVisible()
                                categoryAdapter?.addValues(home.categories)
                            }
                        } else {
                            mManufacturer.mainLayout.layoutCategory.setGone()
                        }

                        //newMessage
                        val messagesCount = home.newMessage?.toInt()
                        // newMessage is optional: when absent the badge keeps its current value,
                        // otherwise it is overwritten with this count.
                        if(messagesCount != null) mActivity.menuController.menuAdapter!!.updateBadgeCount(messagesCount)

                        //banners
                        val banners = home.banners
                        // One card per banner, up to three: with 2 banners, cards 1 and 2 load
                        // banners[0] and banners[1] and card 3 is hidden; with 5, only the first
                        // three are shown.
                        if (banners.isNullOrEmpty()) {
                            mManufacturer.mainLayout.banner1Card.setGone()
                            mManufacturer.mainLayout.banner2Card.setGone()
                            mManufacturer.mainLayout.banner3Card.setGone()
                        } else if (banners.size >= 3) {
                            mManufacturer.mainLayout.banner1Card.setVisible()
                            mManufacturer.mainLayout.banner2Card.setVisible()
                            mManufacturer.mainLayout.banner3Card.setVisible()
                            // The photo_alternative_slider_512px drawable is passed to each
                            // loadImage call alongside the banner URL.
                            mManufacturer.mainLayout.banner1.loadImage(banners[0], R.drawable.photo_alternative_slider_512px)
                            mManufacturer.mainLayout.banner2.loadImage(banners[1], R.drawable.photo_alternative_slider_512px)
                            mManufacturer.mainLayout.banner3.loadImage(banners[2], R.drawable.photo_alternative_slider_512px)
                        } else if (banners.size == 2) {
                            mManufacturer.mainLayout.banner1Card.setVisible()
                            mManufacturer.mainLayout.banner2Card.setVisible()
                            mManufacturer.mainLayout.banner1.loadImage(banners[0], R.drawable.photo_alternative_slider_512px)
                            mManufacturer.mainLayout.banner2.loadImage(banners[1], R.drawable.photo_alternative_slider_512px)
                            mManufacturer.mainLayout.banner3Card.setGone()
                        } else if (banners.size == 1) {
                            mManufacturer.mainLayout.banner1Card.setVisible()
                            mManufacturer.mainLayout.banner1.loadImage(banners[0], R.drawable.photo_alternative_slider_512px)
                            mManufacturer.mainLayout.banner2Card.setGone()
                            mManufacturer.mainLayout.banner3Card.setGone()
                        }
                        // The overlay is hidden only after every section and banner has been set,
                        // so the user never sees it half filled.
                        updateViewState(APIResponseStatus.IS_SUCCESS)

                        // The hint sequence runs 400 ms after success. hasFired is checked by the
                        // id "mainBasicHint", so changing that id would show the hints again to
                        // users who have already seen them.
                        postDelayedRunnable(delay = 400L) {
                            val sequence = MaterialShowcaseSequence(mActivity, "mainBasicHint")
                            if (!sequence.hasFired()) {
                                sequence.setConfig(mActivity.mShowcaseConfig)
                                // Each hint is anchored to one view; the round buttons get a
                                // circle highlight, and the slider hint uses the library's default
                                // shape.
                                val refresh = mManufacturer.mainLayout.fabRefresh.createShowcaseBuilder("با این دکمه میتوانید محتویات صفحه را از اول بارگذاری کنید")
                                refresh.setGravity(Gravity.CENTER)
                                refresh.withCircleShape()
                                sequence.addSequenceItem(refresh.build())

                                val hintSlider = mManufacturer.mainLayout.sliderLayout.rootLayout.createShowcaseBuilder("در این قسمت معمولا محصولات جدید و یا ویژه های مناسبتی و... نمایش داده میشوند")
                                hintSlider.setGravity(Gravity.CENTER)
                                sequence.addSequenceItem(hintSlider.build())

                                val menu = mManufacturer.menuButton.createShowcaseBuilder("با انتخاب این دکمه به بخش هایی که به حساب کاربری شما مربوط میشود دسترسی پیدا میکنید")
                                menu.setGravity(Gravity.CENTER)
                                menu.withCircleShape()
                                sequence.addSequenceItem(menu.build())

                                val settingsHint = mManufacturer.settingsImage.createShowcaseBuilder("با انتخاب این دکمه یک منو از بخش های غیر ضروری نرم افزار را مشاهده می کنید")
                                settingsHint.setGravity(Gravity.CENTER)
                                settingsHint.withCircleShape()
                                sequence.addSequenceItem(settingsHint.build())

                                val searchHint = mManufacturer.searchButton.createShowcaseBuilder("در این قسمت میتوانید در بین محصولات جستوجو نمایید")
                                searchHint.setGravity(Gravity.CENTER)
                                searchHint.withCircleShape()
                                sequence.addSequenceItem(searchHint.build())

                                val bascketHint = mManufacturer.cartButton.createShowcaseBuilder("با این دکمه میتوانید سبد خرید خود را بررسی یا ثبت نمایید")
                                bascketHint.setGravity(Gravity.CENTER)
                                bascketHint.withCircleShape()
                                sequence.addSequenceItem(bascketHint.build())

                                // Started only after every step is added. The order of the
                                // sequence.addSequenceItem(...) calls above is the order the hints appear.
                                sequence.start()
                            }
                        }
                    } else {
                        // Reached when the request succeeded but extras was null.
                        updateViewState(APIResponseStatus.IS_FAILED)
                        mActivity.showShortToastNullable("Error Code: 1001")
                    }
                }
            }
            // Runs after every non-null and null response alike, so the refresh guard is never
            // left set by this callback.
            isRequesting = false
        })
    }

    /**
     * IS_LOADING shows the overlay and spinner and hides the no-network layout; IS_SUCCESS hides
     * the whole overlay; IS_FAILED keeps the overlay, hides the spinner and shows the retry
     * layout. Any other status changes nothing.
     */
    fun updateViewState(status: APIResponseStatus) {
        when (status) {
            APIResponseStatus.IS_LOADING -> {
                loadingPage.setVisible()
                loaderPrg.setVisible()
                layoutHaveNotNetwork.setGone()
            }
            APIResponseStatus.IS_SUCCESS -> {
                loadingPage.setGone()
            }
            APIResponseStatus.IS_FAILED -> {
                loaderPrg.setGone()
                layoutHaveNotNetwork.setVisible()
            }
            else -> {
            }
        }
    }

    /**
     * Inner so it can reach mActivity and mManufacturer of the enclosing controller.
     */
    inner class OnMainScroll : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(
            view: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Scrolling first closes the side menu if open. If the more-menu is open, that event
            // only closes it, and the toolbar and refresh button are left unchanged.
            if(mActivity.menuController.menuOpen) mActivity.menuController.closeMenu()
            if(mActivity.moreController.isMoreMenuOpen) mActivity.moreController.closeMoreMenu()
            else{
                // Any offset above 1 px gives the toolbar a 4 dp elevation; back at 0 or 1 it goes
                // flat, and only where isLollipop is true.
                if (scrollY > 1) {
                    if (mActivity.isLollipop()) mManufacturer.toolbar.elevation = dpToPx(4).toFloat()
                } else {
                    if (mActivity.isLollipop()) mManufacturer.toolbar.elevation = 0f
                }
                // Scrolling down hides the refresh button; scrolling up, or an event with no
                // vertical change, shows it again.
                if (scrollY > oldScrollY) mManufacturer.mainLayout.fabRefresh.hide()
                else mManufacturer.mainLayout.fabRefresh.show()
            }
        }
    }
}
