/*
 * Runs the search screen: it takes the activity and data-binding layout, attaches the injected
 * list adapter, shows a one-time showcase, and wires text input, the retry button, the sort radio
 * groups and a filter panel that slides in from below. Typed text is searched 1500 ms after the
 * last change through the shared handler and searchRunnable, while the keyboard search action and
 * the retry button search at once. performSearch posts the query to the activity's API service and
 * routes each outcome through updateLoadingState, which toggles the loading, empty and failure
 * views. setManufacturer must run first, since it fills the lateinit fields that every other
 * method reads.
 */
package com.lorvevia.b2b.ui.search.controller

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cart2.ErrorUtils
import app.search.listeners.SearchRadioListener
import com.lorvevia.b2b.R
import com.lorvevia.b2b.api.APIResponseStatus
import com.lorvevia.b2b.api.model.SearchModel
import com.lorvevia.b2b.app.createShowcaseBuilder
import com.lorvevia.b2b.app.getScreenHeight
import com.lorvevia.b2b.app.setGone
import com.lorvevia.b2b.app.loadAnimation
import com.lorvevia.b2b.app.postDelayedRunnable
import com.lorvevia.b2b.app.showShortToastNullable
import com.lorvevia.b2b.app.setVisible
import com.lorvevia.b2b.app.sdk.CentralActivity
import com.lorvevia.b2b.app.sdk.CentralController
import com.lorvevia.b2b.databinding.SearchManufacturer
import com.lorvevia.b2b.ui.search.SearchActivity
import com.lorvevia.b2b.ui.search.adapter.SearchAdapter
import org.koin.android.ext.android.get
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence

class SearchController : CentralController() {

    /**
     * Filled only by setManufacturer; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: SearchActivity
    lateinit var manufacturer: SearchManufacturer
    lateinit var adapter: SearchAdapter

    /**
     * True from the start of the open slide until the hide slide ends; OpenFilterLayoutListener
     * and hideFilterLayout keep it.
     */
    var filterVisible = false
    /**
     * A single runnable instance, so handler.removeCallbacks can cancel the exact search that was
     * posted.
     */
    val searchRunnable = SearchRunnable()
    val handler = Handler()

    var sortType: Int = 10
    var sortDirection: Int = 20

    /**
     * The casts throw ClassCastException unless given a SearchActivity and a SearchManufacturer
     * binding.
     */
    override fun setManufacturer(activity: CentralActivity<*>, manufacturer: ViewDataBinding) {
        this.activity = activity as SearchActivity
        this.manufacturer = manufacturer as SearchManufacturer

        adapter = activity.get<SearchAdapter>()
        adapter.mActivity = activity

        // Keeps up to 600 off-screen rows cached so scrolling back does not rebind them;
        // setHasFixedSize(false) lets content changes resize the list.
        this.manufacturer.searchLayout.searchList.setItemViewCacheSize(600)
        this.manufacturer.searchLayout.searchList.setHasFixedSize(false)
        this.manufacturer.searchLayout.searchList.apply {
            // Qualified because inside apply a bare adapter would mean the RecyclerView's own
            // property.
            adapter = this@SearchController.adapter
        }

        // When isLollipop() holds, the activity sizes the status-bar spacer; otherwise the spacer
        // is gone.
        if (activity.isLollipop()) {
            activity.setupStatusBarSize(this.manufacturer.searchLayout.statusBar)
        } else {
            this.manufacturer.searchLayout.statusBar.setGone()
        }

        // The showcase starts 500 ms after setup. When sequence.hasFired() is true, nothing is added or
        // shown. Targets follow the order added: search field, then tuneButton.
        postDelayedRunnable(delay = 500L, runnable = {

            val sequence = MaterialShowcaseSequence(activity, "searchHint")

            if (sequence.hasFired()) return@postDelayedRunnable

            sequence.setConfig(activity.mShowcaseConfig)

            val targetBuilder = this.manufacturer.searchLayout.searchInput.createShowcaseBuilder("نام محصولی که دنبال آن میگردید را در این قسمت وارد کنید\n\n(جستوجو به صورت اتوماتیک انجام میشود)")
            targetBuilder.setGravity(Gravity.CENTER)
            sequence.addSequenceItem(targetBuilder.build())

            val targetBuilder1 = manufacturer.searchLayout.tuneButton.createShowcaseBuilder("با استفاده از این دکمه میتوانید نوع چیدمان لیست را تغییر دهید")
            targetBuilder1.setGravity(Gravity.CENTER)
            targetBuilder1.withCircleShape()
            sequence.addSequenceItem(targetBuilder1.build())

            sequence.start()

        })

        // Debounce: each edit cancels the pending search in onTextChanged, and afterTextChanged
        // posts it again 1500 ms ahead unless the field is empty. Typing a, b, c at 400 ms
        // intervals sends one search about 1500 ms after c; clearing the field cancels without
        // reposting.
        this.manufacturer.searchLayout.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (this@SearchController.manufacturer.searchLayout.searchInput.text.toString() != "") {
                    handler.postDelayed(searchRunnable, 1500)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                handler.removeCallbacks(searchRunnable)
            }
        })

        // Only the IME search action searches; every path returns false, so the event is never
        // reported as consumed.
        this.manufacturer.searchLayout.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        if (this@SearchController.manufacturer.searchLayout.searchInput.text.toString() == "") {
                            this@SearchController.manufacturer.searchLayout.searchInput.error = "لطفا عبارت مورد نظر را وارد کنید"
                            this@SearchController.manufacturer.searchLayout.searchInput.requestFocus()
                            return false
                        }

                        handler.removeCallbacks(searchRunnable)

                        performSearch(this@SearchController.manufacturer.searchLayout.searchInput.text.toString())
                    }
                }
                return false
            }

        })

        // The retry button reruns the search with whatever the field holds now.
        this.manufacturer.searchLayout.loadingLayout.btnRefresh.setOnClickListener { onSearchClick(it) }

        // Both groups use the same listener class; SORT or DIRECTION tells each instance which
        // group it serves.
        this.manufacturer.sortGroup.setOnCheckedChangeListener(SearchRadioListener(this, SORT))
        this.manufacturer.directionGroup.setOnCheckedChangeListener(SearchRadioListener(this, DIRECTION))

        // Parks the filter panel one screen height below its laid-out place, which is the start of
        // openFilterLayout's slide and the end of hideFilterLayout's.
        this.manufacturer.filterOptionLayout.translationY = getScreenHeight(activity).toFloat()


        this.manufacturer.searchLayout.searchInput.requestFocus()
    }

    /**
     * Inner so it reads the field when it runs: the query is the text at the end of the delay, not
     * the text when it was posted.
     */
    inner class SearchRunnable : Runnable {
        override fun run() {
            performSearch(manufacturer.searchLayout.searchInput.text.toString())
        }
    }

    fun onSearchClick(v: View) {
        performSearch(manufacturer.searchLayout.searchInput.text.toString())
    }


    /**
     * The keyboard is hidden before the empty check, so it closes even when the query is rejected.
     */
    fun performSearch(query: String) {

        // Hide the soft keyboard before searching
        this.manufacturer.searchLayout.searchInput.run {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }

        if (query == "") {

            manufacturer.searchLayout.searchInput.error = "لطفا عبارت مورد نظر را وارد کنید"
            manufacturer.searchLayout.searchInput.requestFocus()
            return
        }

        updateLoadingState(APIResponseStatus.IS_LOADING)

        // Either callback ends in updateLoadingState; on error the exception is passed to
        // ErrorUtils first.
        activity.mAPIService.postSearch(
            activity.mAPIBodyUtils.search(query = query),
            onError = {
                ErrorUtils.checkExceptionMessage(it, "it", "> ")
                updateLoadingState(APIResponseStatus.IS_FAILED)
            },
            onSuccess = {
                it?.let {
                    // A null response skips the whole block, so no loading state is changed for
                    // it.
                    if (it.isSuccess) {

                        // Null or empty extras count as no results and show the empty view.
                        if (it.extras == null || it.extras!!.isEmpty()) {
                            updateLoadingState(APIResponseStatus.IS_EMPTY)

                            return@let
                        }

                        if (it.extras!!.isNotEmpty()) {
                            // The cast to List<SearchModel> is unchecked, so element types are not
                            // verified here before addValues receives them.
                            this@SearchController.adapter.addValues(it.extras as List<SearchModel>)

                            updateLoadingState(APIResponseStatus.IS_SUCCESS)
                        } else {
                            updateLoadingState(APIResponseStatus.IS_FAILED)
                        }
                    } else {
                        // A reply with isSuccess false shows its message as a short toast, then
                        // the failure view.
                        activity.showShortToastNullable(msg = it.message)

                        updateLoadingState(APIResponseStatus.IS_FAILED)
                    }
                }
            }
        )
    }


    /**
     * Fades the background in and slides the panel up from its parked offset in parallel, both over
     * 300 ms. OpenFilterLayoutListener flags the panel visible as the slide starts.
     */
    fun openFilterLayout(v: View) {
        manufacturer.filterBackground.startAnimation(activity.loadAnimation(R.anim.animation_show, 300L))

        // With one value given, the animator runs from the panel's current offset to 0, its
        // laid-out position.
        ObjectAnimator.ofFloat(manufacturer.filterOptionLayout, "translationY", 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(OpenFilterLayoutListener(this@SearchController))
            start()
        }
    }

    /**
     * Fades the background out and slides the panel back down over 300 ms; the panel becomes GONE
     * and filterVisible false only once the slide ends.
     */
    fun hideFilterLayout() {

        manufacturer.filterBackground.run {

            startAnimation(
                activity.loadAnimation(
                    R.anim.animation_hide,
                    300
                )
            )
        }

        // Ends at the same parked offset set in setManufacturer, so a later openFilterLayout
        // starts from there.
        val animator = ObjectAnimator.ofFloat(
            manufacturer.filterOptionLayout,
            "translationY",
            getScreenHeight(activity).toFloat()
        )

        animator.run {
            this.duration = 300
            this.interpolator = LinearInterpolator()

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    manufacturer.filterLayout.visibility = View.GONE

                    //Make filter invisible
                    filterVisible = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })

            start()
        }
    }

    /**
     * Each branch changes only the views it names, and the rest keep their state. IS_SUCCESS hides
     * the whole loading root and leaves its children as they were. IS_FAILED leaves loadingRoot as
     * IS_LOADING set it while swapping the spinner for the failure view. Other statuses change
     * nothing.
     */
    private fun updateLoadingState(status: APIResponseStatus) {

        when (status) {
            APIResponseStatus.IS_LOADING -> {
                manufacturer.searchLayout.loadingLayout.loadingRoot.setVisible()
                manufacturer.searchLayout.loadingLayout.loaderPrg.setVisible()

                manufacturer.searchLayout.loadingLayout.layoutEmpty.setGone()
                manufacturer.searchLayout.loadingLayout.layoutHaveNotNetwork.setGone()
            }

            APIResponseStatus.IS_SUCCESS -> {
                manufacturer.searchLayout.loadingLayout.loadingRoot.setGone()
            }

            APIResponseStatus.IS_FAILED -> {
                manufacturer.searchLayout.loadingLayout.loaderPrg.setGone()
                manufacturer.searchLayout.loadingLayout.layoutEmpty.setGone()

                manufacturer.searchLayout.loadingLayout.layoutHaveNotNetwork.setVisible()
            }

            APIResponseStatus.IS_EMPTY -> {
                manufacturer.searchLayout.loadingLayout.loadingRoot.setVisible()
                manufacturer.searchLayout.loadingLayout.loaderPrg.setGone()

                manufacturer.searchLayout.loadingLayout.layoutHaveNotNetwork.setGone()

                manufacturer.searchLayout.loadingLayout.layoutEmpty.setVisible()
            }

            else -> {
            }
        }
    }

    companion object {
        const val SORT = 0
        const val DIRECTION = 1
    }
}
