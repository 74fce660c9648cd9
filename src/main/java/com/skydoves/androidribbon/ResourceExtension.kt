package com.skydoves.androidribbon

import android.content.res.Resources

/** Converts this dp value to pixels and halves it. */
internal fun Float.dpToHalfPx(resources: Resources): Int {
    // Example: 3 dp at density 2.0 gives 6 px, halved to 3; fractions are truncated.
    return (this * resources.displayMetrics.density * 0.5f).toInt()
}
