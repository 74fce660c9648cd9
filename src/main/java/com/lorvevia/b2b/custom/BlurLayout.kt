package com.lorvevia.b2b.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame over the side menu's header photo (layout_menu).
 */
class BlurLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
