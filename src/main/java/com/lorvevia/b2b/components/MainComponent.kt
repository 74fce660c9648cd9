/*
 * Binding adapters that configure the main screen's lists and image slider when their adapters are
 * bound. The category grid and menu list scroll vertically. The newest, top-sells and wonder lists
 * share one horizontal setup whose adapter is wrapped in fade and scale entry animations. Each
 * adapter method returns without touching the view when given null. The slider needs two calls in
 * order: mSliderAdapter installs the adapter, then mSliderData feeds it values.
 */
package com.lorvevia.b2b.components

import android.view.animation.BounceInterpolator
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorvevia.b2b.api.model.SliderModel
import com.lorvevia.b2b.custom.GridSpacingItemDecoration
import com.lorvevia.b2b.custom.ListItemDecoration
import com.lorvevia.b2b.ui.main.adapters.CategoryAdapter
import com.lorvevia.b2b.ui.main.adapters.MenuAdapter
import com.lorvevia.b2b.ui.main.adapters.NewestAdapter
import com.lorvevia.b2b.ui.main.adapters.SliderAdapter
import com.lorvevia.b2b.ui.main.adapters.TopsSellsAdapter
import com.lorvevia.b2b.ui.main.adapters.WonderAdapter
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

@Keep
class MainComponent {

    @BindingAdapter("android:mCategoryAdapter")
    fun bindCategoryAdapter(mRecyclerView: RecyclerView, mAdapter: CategoryAdapter?) {
        if(mAdapter==null)return
        mRecyclerView.run {
            // Two columns, vertical scroll, items in normal order.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            addItemDecoration(GridSpacingItemDecoration(6))
            // Padding is in pixels. With clipToPadding false, items scroll through the padded edge
            // instead of being clipped at it.
            setPadding(6, 6, 6, 6)
            clipToPadding = false
            itemAnimator = SlideInLeftAnimator()
            // Turned off so that a surrounding scrolling container handles the scroll gestures.
            isNestedScrollingEnabled = false
            // Keeps up to 6 off-screen item views ready to reattach without rebinding.
            setItemViewCacheSize(6)
            // Declares that adapter content changes never alter the list's own size, so
            // RecyclerView can skip relayout of itself.
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    @BindingAdapter("android:mMenuAdapter")
    fun bindMenuAdapter(mRecyclerView: RecyclerView, mAdapter: MenuAdapter?) {
        if(mAdapter==null)return
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = SlideInLeftAnimator()
            isNestedScrollingEnabled = false
            setItemViewCacheSize(6)
            setHasFixedSize(true)
            // Menu rows get ListItemDecoration instead of grid spacing, and no padding is set.
            addItemDecoration(ListItemDecoration(context, RecyclerView.VERTICAL, 53))
            adapter = mAdapter
        }
    }

    @BindingAdapter("android:mMenuIcon")
    fun bindMenuIcon(mImageView: AppCompatImageView, mIcon: Int?) {
        mIcon?.run {
            // mIcon is a drawable resource id.
            mImageView.setImageResource(this)
        }
    }

    @BindingAdapter("android:mNewestAdapter")
    fun bindNewestAdapter(mRecyclerView: RecyclerView, mAdapter: NewestAdapter?) {
        if(mAdapter==null)return
        mRecyclerView.run {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            addItemDecoration(GridSpacingItemDecoration(6))
            setPadding(6, 0, 6, 0)
            clipToPadding = false
            itemAnimator = SlideInLeftAnimator()
            isNestedScrollingEnabled = false
            setItemViewCacheSize(6)
            setHasFixedSize(true)

            // The list's adapter is the outer ScaleInAnimationAdapter, which wraps
            // AlphaInAnimationAdapter, which wraps mAdapter. Each item fades and scales in with a
            // bounce over 1000 ms.
            val animAdapter = AlphaInAnimationAdapter(mAdapter)
            val scaleAdapter = ScaleInAnimationAdapter(animAdapter).apply {
                setInterpolator(BounceInterpolator())
                setDuration(1000)
                // false animates every bind, including items rebound after scrolling back, not
                // only first appearances.
                setFirstOnly(false)
            }
            adapter = scaleAdapter

        }
    }

    @BindingAdapter("android:mSliderAdapter")
    fun bindSliderAdapter(mViewPager: ViewPager2, mAdapter: SliderAdapter?) {
        if(mAdapter==null)return
        mViewPager.adapter = mAdapter
    }

    @BindingAdapter("android:mSliderData")
    fun bindSliderData(mViewPager: ViewPager2, mData: List<SliderModel>?) {
        if(mData==null)return
        (mViewPager.adapter as SliderAdapter?)?.run {
            addValues(mData)
        }
    }

    @BindingAdapter("android:mTopSellsAdapter")
    fun bindTopSellsAdapter(mRecyclerView: RecyclerView, mAdapter: TopsSellsAdapter?) {
        if(mAdapter==null)return
        mRecyclerView.run {
            // Same horizontal, reversed, animated setup as bindNewestAdapter.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            addItemDecoration(GridSpacingItemDecoration(6))
            setPadding(6, 0, 6, 0)
            clipToPadding = false
            itemAnimator = SlideInLeftAnimator()
            isNestedScrollingEnabled = false
            setItemViewCacheSize(6)
            setHasFixedSize(true)
            val animAdapter = AlphaInAnimationAdapter(mAdapter)
            val scaleAdapter = ScaleInAnimationAdapter(animAdapter).apply {
                setInterpolator(BounceInterpolator())
                setDuration(1000)
                setFirstOnly(false)
            }
            adapter = scaleAdapter

        }
    }

    @BindingAdapter("android:mWonderAdapter")
    fun bindWonderAdapter(mRecyclerView: RecyclerView, mAdapter: WonderAdapter?) {
        if(mAdapter==null)return
        mRecyclerView.run {
            // Same horizontal, reversed, animated setup as bindNewestAdapter and
            // bindTopSellsAdapter.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            addItemDecoration(GridSpacingItemDecoration(6))
            setPadding(6, 0, 6, 0)
            clipToPadding = false
            itemAnimator = SlideInLeftAnimator()
            isNestedScrollingEnabled = false
            setItemViewCacheSize(6)
            setHasFixedSize(true)
            val animAdapter = AlphaInAnimationAdapter(mAdapter)
            val scaleAdapter = ScaleInAnimationAdapter(animAdapter).apply {
                setInterpolator(BounceInterpolator())
                setDuration(1000)
                setFirstOnly(false)
            }
            adapter = scaleAdapter


        }
    }


}
