// Stand-in for com.skydoves.androidribbon.RibbonView: a text label on a rounded ribbon-coloured
// (theme accent) background; not the original code.
package com.skydoves.androidribbon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class RibbonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val ribbonBackground = GradientDrawable()

    init {
        val density = resources.displayMetrics.density
        val accent = try {
            context.accentColor()
        } catch (e: RuntimeException) {
            0
        }
        ribbonBackground.setColor(if (accent == 0) DEFAULT_COLOR else accent)
        ribbonBackground.cornerRadius = 4 * density
        background = ribbonBackground
        if (attrs == null) {
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            val horizontal = (8 * density).toInt()
            val vertical = (2 * density).toInt()
            setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    fun setRibbonBackgroundColor(color: Int) {
        ribbonBackground.setColor(color)
        invalidate()
    }

    fun setRibbonRadius(radius: Float) {
        ribbonBackground.cornerRadius = radius
        invalidate()
    }

    companion object {
        private const val DEFAULT_COLOR = 0xFFE53935.toInt()
    }
}
