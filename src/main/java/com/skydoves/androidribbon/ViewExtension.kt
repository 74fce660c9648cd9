/*
 * Tilts a view by a degree value, moving its pivot and offsetting its position from its measured
 * width.
 */
package com.skydoves.androidribbon

import android.view.View

/** Rotates the view by [degree], shifting pivot and position for angles in -90..90. */
internal fun View.rotate(degree: Int) {
    when (degree) {
        in 1..90 -> {
            this.pivotX = 1.0f
            this.pivotY = 0.5f
            x += this.measuredWidth / 2
            // Example: width 160 shifts y up by 40 - 10 = 30 pixels.
            y -= this.measuredWidth / 4 - this.measuredWidth / 16
        }

        in -90..-1 -> {
            this.pivotX = 0.5f
            this.pivotY = 1.0f
            this.x -= (this.measuredWidth / 4 - this.measuredWidth / 16)
            this.y += this.measuredWidth / 2
        }
    }
    this.rotation = degree.toFloat()
}
