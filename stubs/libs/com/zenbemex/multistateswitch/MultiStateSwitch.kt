// Stand-in for com.zenbemex.multistateswitch.MultiStateSwitch: a segmented switch, one tappable
// segment per state, exactly one selected; not the original code.
package com.zenbemex.multistateswitch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

class MultiStateSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val states = ArrayList<String>()
    private val segments = ArrayList<TextView>()
    private var listener: ((Int, String) -> Unit)? = null

    /** Index of the selected state, -1 before any is selected. */
    var selectedStateIndex = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    /** Adds one state (segment) per text, in order. */
    fun addStates(texts: List<String>) {
        val density = resources.displayMetrics.density
        for (text in texts) {
            val index = states.size
            states.add(text)
            val segment = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                val pad = (8 * density).toInt()
                setPadding(pad, pad, pad, pad)
                setOnClickListener { selectState(index) }
            }
            segments.add(segment)
            addView(segment, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        refresh()
    }

    /** Called with the index and text of the state whenever a state gets selected. */
    fun setOnStateChangeListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    /** Selects the state at [index] and tells the listener. */
    fun selectState(index: Int) {
        if (index !in states.indices) return
        selectedStateIndex = index
        refresh()
        listener?.invoke(index, states[index])
    }

    fun getStatesCount(): Int = states.size

    private fun refresh() {
        val radius = 6 * resources.displayMetrics.density
        segments.forEachIndexed { index, segment ->
            val selected = index == selectedStateIndex
            segment.isSelected = selected
            segment.background = GradientDrawable().apply {
                cornerRadius = radius
                setColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
            }
            segment.setTextColor(if (selected) Color.WHITE else NORMAL_TEXT_COLOR)
        }
    }

    companion object {
        private const val SELECTED_COLOR = 0xFF3F51B5.toInt()
        private const val NORMAL_COLOR = 0xFFE0E0E0.toInt()
        private const val NORMAL_TEXT_COLOR = 0xFF212121.toInt()
    }
}
