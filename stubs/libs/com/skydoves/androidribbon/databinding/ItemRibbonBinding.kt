// Stand-in for com.skydoves.androidribbon's generated ItemRibbonBinding: the views of one ribbon
// list item; not the original code. e is the root, f the container the ribbon goes into (the
// callers' names).
package com.skydoves.androidribbon.databinding

import android.widget.LinearLayout

class ItemRibbonBinding(val e: LinearLayout, val f: LinearLayout) {
    val root: LinearLayout get() = e
}
