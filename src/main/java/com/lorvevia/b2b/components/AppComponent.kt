/*
 * Binding adapters that turn bound values into view content. Image URLs or product image names
 * become Glide or slider image loads, numbers become grouped price text, loose strings become
 * single-spaced text, and a percent value becomes a ribbon label. Each adapter ignores a null
 * value and leaves the view as it was, and no state is shared between calls. Because the adapters
 * are instance methods, data binding needs an AppComponent instance supplied through a
 * DataBindingComponent.
 */
package com.lorvevia.b2b.components

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.lorvevia.b2b.R
import com.lorvevia.b2b.app.loadImage
import com.lorvevia.b2b.utility.StaticObjects
import com.skydoves.androidribbon.ShimmerRibbonView
import java.text.DecimalFormat

@Keep
class AppComponent {

    @BindingAdapter("android:mLoadImage")
    fun bindImageLoader(mImageView: AppCompatImageView, mUrl: String?) {
        mUrl?.run {
            var url = this
            // Values not starting with "http" (which also matches "https") are treated as product
            // image names, e.g. "42" becomes StaticObjects.uploadHostUrl +
            // "upload/product/42.jpg".
            if (!url.startsWith("http")) {
                url = "${StaticObjects.uploadHostUrl}upload/product/${this}.jpg"
            }
            Glide.with(mImageView.context)
                .load(url)
                .placeholder(R.drawable.photo_alternative_256px)
                .error(R.drawable.photo_alternative_256px)
                .into(mImageView)

        }
    }

    @BindingAdapter("android:mLoadImageSlider")
    fun bindImageLoaderSlider(mImageView: AppCompatImageView, mUrl: String?) {
        mUrl?.run {
            // Unlike bindImageLoader, the value is passed on unchanged, with no product-name
            // rewriting.
            mImageView.loadImage(this, R.drawable.photo_alternative_slider_512px)
        }
    }

    @BindingAdapter("android:mMarquee")
    fun bindMarquee(mTextView: AppCompatTextView, mMarquee: Boolean) {
        if (mMarquee) {
            mTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
            // -1 repeats the marquee without end. Setting isSelected is what starts the scroll,
            // and a false value changes nothing.
            mTextView.marqueeRepeatLimit = -1
            mTextView.isSingleLine = true
            mTextView.isSelected = true
        }
    }

    @BindingAdapter("android:mTextDiscount")
    fun bindTextDiscount(mTextView: AppCompatTextView, mText: Number?) {
        mText?.run {
            // The pattern groups digits in threes and keeps no fraction, e.g. 1234567.8 formats as
            // "1,234,568" in a locale using commas.
            val text = DecimalFormat("###,###,###").format(this) + " ت"
            val spanText = SpannableString(text)
            // The strike covers the whole string, suffix included.
            spanText.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            mTextView.text = spanText
        }
    }

    @BindingAdapter("android:mTextNormal")
    fun bindTextNormal(mTextView: AppCompatTextView, mText: Number?) {
        mText?.run {
            mTextView.text = DecimalFormat("###,###,###").format(this) + " ت"
        }
    }

    @BindingAdapter("android:mTextNormal")
    fun bindTextNormalString(mTextView: AppCompatTextView, mText: String?) {
        mText?.run {
            mTextView.text = DecimalFormat("###,###,###").format(this.toDouble()) + " تومان"
        }
    }

    @BindingAdapter("android:mTextSpace")
    fun bindTextSpace(mTextView: AppCompatTextView, mText: String?) {
        mText?.run {
            // E.g. "  a \n  b " becomes "a b".
            mTextView.text = this.trim().replace("\\s+".toRegex(), " ")
        }
    }

    @BindingAdapter("android:mTextShimmer")
    fun bindTextShimmer(mShimmerRibbonView: ShimmerRibbonView, mPercent: Number?) {
        mPercent?.run {
            mShimmerRibbonView.ribbon
                .setTypeface(ResourcesCompat.getFont(mShimmerRibbonView.context, R.font.iran_sans_mobile))
            // Shows the bare number, with no percent sign added.
            mShimmerRibbonView.ribbon.text = "$mPercent"
        }
    }


}
