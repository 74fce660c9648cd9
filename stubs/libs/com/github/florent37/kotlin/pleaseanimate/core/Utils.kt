// Stand-in for com.github.florent37.kotlin.pleaseanimate (core.Utils): unit conversion; not the
// original code.
package com.github.florent37.kotlin.pleaseanimate.core

import android.content.Context

object Utils {

    /** dp to pixels with the context's display density. */
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
