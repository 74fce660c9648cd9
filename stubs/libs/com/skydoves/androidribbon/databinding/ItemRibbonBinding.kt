// Stand-in for com.skydoves.androidribbon's generated ItemRibbonBinding: the views of one ribbon
// list item; not the original code. root is the root, ribbonContainer the container the ribbon
// goes into.
package com.skydoves.androidribbon.databinding

import android.widget.LinearLayout

class ItemRibbonBinding(val root: LinearLayout, val ribbonContainer: LinearLayout)
