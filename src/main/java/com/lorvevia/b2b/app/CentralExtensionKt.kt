/*
 * Small shared helpers for the app's views and text: digit conversion and number formatting,
 * toasts in the app font, image loading through Glide, animations, showcase hints and an
 * auto-scrolling slider. Delayed work runs on one shared main handler, or on the view's own queue
 * for the slider, whose runnable is kept in one top-level variable shared by all callers.
 */
@file:JvmName("CentralExtensionKt")

package com.lorvevia.b2b.app

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.lorvevia.b2b.R

import java.text.DecimalFormat
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView

/**
 * Shared by every call of runSliderScroll, so only one slider loop exists at a time.
 */
var sliderRunnable: Runnable? = null

// Converts Arabic-Indic and Persian digits to ASCII digits; other characters are kept.
fun arabicToDecimal(number: String): String {
    val chars = CharArray(number.length)
    for (i in number.indices) {
        var ch = number[i]
        if (ch in '\u0660'..'\u0669') ch -= 1584
        else if (ch in '\u06f0'..'\u06f9') ch -= 1728
        chars[i] = ch
    }
    return String(chars)
}

/**
 * Strips spaces, brackets and '#', and drops the plus sign from a +98 prefix, so "+98 (912) 345"
 * becomes "98912345".
 */
fun String.normalizePhone() =
    replace(" ", "").replace("+98", "98")
        .replace("(", "").replace("#", "").replace(")", "")

fun View.createShowcaseBuilder(description: String): MaterialShowcaseView.Builder {
    // The builder's context goes through CentralCoreJava.unwrapContext rather than being the
    // view's context itself.
    return MaterialShowcaseView.Builder(CentralCoreJava.unwrapContext(context)).apply {
        setTarget(this@createShowcaseBuilder)
        setDismissText("متوجه شدم")
        setContentText(description)
        setDismissOnTouch(true)
        setTargetTouchable(true)
        setMaskColour(resources.getColor(R.color.hintBackground))
        setContentTextColor(Color.parseColor("#ffffff"))
        setDismissTextColor(Color.parseColor("#FFEB3B"))
        setGravity(Gravity.TOP)
        withRectangleShape()
    }
}

/**
 * If the toast cannot be restyled in the app font, the error is logged and the toast is still
 * shown with its default look, because show runs in finally.
 */
fun showToast(context: Context, message: String, duration: Int) {
    val toast: Toast = Toast.makeText(context, message, duration)
    try {
        val group = toast.view as ViewGroup

        val messageTextView = group.getChildAt(0) as TextView
        messageTextView.typeface = ResourcesCompat.getFont(context, R.font.iran_sans_mobile)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        toast.show()
    }
}

/**
 * The result is truncated, so 10 dp at density 2.75 gives 27 px.
 */
fun dpToPx(dp: Int): Int =
    (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Joins every run of digits, so "a12b34" gives "1234"; a string with no digits gives "".
 */
fun String.getNumberFromString() =
    Pattern.compile("\\d+").matcher(this)
        .let { matcher ->
            var digits = ""
            while (matcher.find()) digits += matcher.group()
            digits
        }

/**
 * The size is in pixels and comes from the activity's default display.
 */
fun getScreenHeight(activity: AppCompatActivity): Int {
    val display: Display = activity.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.y
}

fun getScreenWidth(activity: AppCompatActivity): Int {
    val display: Display = activity.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    return size.x
}

fun getAppTypeface(context: Context): Typeface =
    ResourcesCompat.getFont(context, R.font.iran_sans_mobile)!!

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * A duration of -1 keeps the resource's own duration, and fillAfter is set only when true, so
 * false keeps the resource's setting; repeat events are ignored.
 */
fun Context.loadAnimation(
    @AnimRes animRes: Int,
    durationMillis: Long = -1L,
    fillAfter: Boolean = false,
    started: (animation: Animation) -> Unit = {},
    ended: (animation: Animation) -> Unit = {}
): Animation {
    val animation = AnimationUtils.loadAnimation(this, animRes)
    if (fillAfter) animation.fillAfter = fillAfter
    if (durationMillis != -1L) animation.duration = durationMillis
    animation.setAnimationListener(object: Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            ended(animation!!)
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationStart(animation: Animation?) {
            started(animation!!)
        }



    })
    return animation
}

/**
 * The delay is applied as the animation's start offset, in milliseconds.
 */
fun Context.loadAnimationDefaults(
    @AnimRes animRes: Int,
    delay: Int = 0,
    playListener: () -> Unit = {},
    endListener: () -> Unit = {}
): Animation = loadAnimation(animRes, started = { playListener() }, ended = { endListener() })
    .apply { startOffset = delay.toLong() }

fun ImageView.loadImage(url: String, placeholder: Int = R.drawable.photo_alternative_256px, error: Int = placeholder) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

fun AppCompatImageView.loadImage(url: String, placeholder: Int = R.drawable.photo_alternative_256px, error: Int = placeholder) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * Runs on mainHandler, and so on that handler's looper thread.
 */
fun postDelayedRunnable(delay: Long = 1000L, runnable: () -> Unit) {
    mainHandler.postDelayed({
       runnable.invoke()
    }, delay)
}

fun showError(text: EditText, error: String) {
    text.error = error
    text.requestFocus()
}

fun EditText.getTrimmedText() = text.toString().trim()

// Reposts the shared slider runnable; it is created on first use.
suspend fun ViewPager2.runSliderScroll(currentPosition: Int, sliderDelayMillis: Long, scroll: (Int) -> Unit = {}) {
    sliderRunnable?.let {
        try {
            handler.removeCallbacks(it)
        } catch (e: Exception) {
            sliderRunnable = null
        }
    } ?: run {
        sliderRunnable = Runnable {
            scroll(currentPosition)
            CoroutineScope(Dispatchers.Main).launch {
                runSliderScroll(currentPosition, sliderDelayMillis, scroll)
            }
        }
    }
    postDelayed(sliderRunnable, sliderDelayMillis)
}

/**
 * Digits are taken out first and then converted, so "1234567 rials" gives "1,234,567", and text
 * with no digits gives "0". The separator comes from the default locale.
 */
fun String.formatThousands() = DecimalFormat("###,###,###").format(arabicToDecimal(getNumberFromString()).toDoubleOrNull() ?: 0.0)

fun Number.formatThousands() = DecimalFormat("###,###,###").format(this)

/**
 * Null becomes "0", and so does a string with no digits.
 */
fun String?.formatThousandsOrZero() = DecimalFormat("###,###,###").format(arabicToDecimal((this ?: "0").getNumberFromString()).toDoubleOrNull() ?: 0.0)

/**
 * A null message is shown as the text "null".
 */
fun Context.showShortToastNullable(msg: String?) = showToast(this, msg.toString(), Toast.LENGTH_SHORT)

fun Context.showShortToast(msg: String) = showToast(this, msg, Toast.LENGTH_SHORT)

fun logD(msg: String) = Log.d("CentralCore", msg)

fun Throwable.printNetworkError() = Log.d("CentralCore", "network error: $message")

/**
 * Draws the view at the given size into a new ARGB_8888 bitmap, and returns null if either side is
 * zero or negative.
 */
inline fun View.captureViewBitmap(w: Int, h: Int): Bitmap? {
    if ((w > 0) && (h > 0)) {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        with (Canvas(bitmap)) {
            draw(this)
        }
        return bitmap
    }
    return null
}

inline fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Created without a looper, so it uses the looper of the thread that first initializes this file's
 * top-level state.
 */
val mainHandler = Handler()
