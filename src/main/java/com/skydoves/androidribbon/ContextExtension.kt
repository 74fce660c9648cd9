/*
 * Reads the accent color from this context's theme, choosing the attribute id by SDK level.
 */
package com.skydoves.androidribbon

import android.content.Context
import android.os.Build
import android.util.TypedValue
import com.lorvevia.b2b.R

/** Resolves the colorAccent attribute of the current theme. */
fun Context.accentColor(): Int {
    val resId = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        R.attr.colorAccent
    } else {
        // Looked up by name in the app package; getIdentifier returns 0 when nothing matches.
        resources.getIdentifier(
            "colorAccent",
            "attr",
            packageName
        )
    }
    val typedValue = TypedValue()
    theme.resolveAttribute(
        resId,
        typedValue,
        true
    )
    return typedValue.data
}
