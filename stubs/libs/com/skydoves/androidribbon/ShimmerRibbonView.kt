// Stand-in for com.skydoves.androidribbon.ShimmerRibbonView: a frame around a RibbonView ([ribbon])
// over which a light band sweeps once each time it is attached; not the original code.
package com.skydoves.androidribbon

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

class ShimmerRibbonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val ribbon: RibbonView = RibbonView(context)

    private val shimmerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shimmerProgress = -1f
    private var shimmerAnimator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
        addView(
            ribbon,
            LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerAnimator?.cancel()
        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SHIMMER_DURATION
            addUpdateListener {
                shimmerProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        shimmerAnimator?.cancel()
        shimmerAnimator = null
        shimmerProgress = -1f
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (shimmerProgress in 0f..0.999f && width > 0) {
            val band = width / 3f
            val x = -band + (width + band) * shimmerProgress
            shimmerPaint.shader = LinearGradient(
                x, 0f, x + band, 0f,
                intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF), null, Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                ribbon.left.toFloat(), ribbon.top.toFloat(),
                ribbon.right.toFloat(), ribbon.bottom.toFloat(), shimmerPaint
            )
        }
    }

    companion object {
        private const val SHIMMER_DURATION = 1200L
    }
}
