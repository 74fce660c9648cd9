// Stand-in for com.github.florent37.kotlin.pleaseanimate.ViewCalculator: works out, from its
// expectations, the scale, translation, rotation and alpha a view should end at, using the final
// places of the other views of the same animation; not the original code.
package com.github.florent37.kotlin.pleaseanimate

import android.graphics.RectF
import android.view.Gravity
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.alpha.AlphaAnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation
import com.github.florent37.kotlin.pleaseanimate.core.rotation.RotationExpectation
import com.github.florent37.kotlin.pleaseanimate.core.scale.PleaseAnimScaleManager
import com.github.florent37.kotlin.pleaseanimate.core.scale.ScaleAnimExpectation

class ViewCalculator(private val expectationsOf: (View) -> List<AnimExpectation>?) {

    /** The values a view is animated to or from. */
    class ViewState(
        val scaleX: Float,
        val scaleY: Float,
        val translationX: Float,
        val translationY: Float,
        val rotation: Float,
        val alpha: Float
    ) {
        companion object {
            fun of(view: View) = ViewState(
                view.scaleX, view.scaleY, view.translationX, view.translationY, view.rotation, view.alpha
            )
        }
    }

    private val states = HashMap<View, ViewState>()
    private val computing = HashSet<View>()

    /** Forgets earlier results, so the next calls read the views' layout again. */
    fun reset() {
        states.clear()
        computing.clear()
    }

    /** The view's frame in window coordinates as laid out, without its own translation or scale. */
    fun originFrame(view: View): RectF {
        var x = view.left.toFloat()
        var y = view.top.toFloat()
        var parent = view.parent
        while (parent is View) {
            x += parent.left - parent.scrollX + parent.translationX
            y += parent.top - parent.scrollY + parent.translationY
            parent = parent.parent
        }
        return RectF(x, y, x + view.width, y + view.height)
    }

    private fun visualFrame(view: View, state: ViewState): RectF {
        val origin = originFrame(view)
        val left = origin.left + view.pivotX * (1f - state.scaleX) + state.translationX
        val top = origin.top + view.pivotY * (1f - state.scaleY) + state.translationY
        return RectF(left, top, left + view.width * state.scaleX, top + view.height * state.scaleY)
    }

    /** Where [view] ends up: computed when it is animated too, otherwise where it is now. */
    fun finalFrame(view: View): RectF {
        val state = if (expectationsOf(view) != null) stateOf(view) else ViewState.of(view)
        return visualFrame(view, state)
    }

    fun parentFrame(view: View): RectF {
        val parent = view.parent
        return if (parent is View) finalFrame(parent) else rootFrame(view)
    }

    fun rootFrame(view: View): RectF {
        val root = view.rootView
        return RectF(0f, 0f, root.width.toFloat(), root.height.toFloat())
    }

    /** The final state of an animated view (cached until [reset]). */
    fun stateOf(view: View): ViewState {
        states[view]?.let { return it }
        val expectations = expectationsOf(view) ?: return ViewState.of(view)
        if (!computing.add(view)) {
            // two views placed against each other: use the current place to break the loop
            return ViewState.of(view)
        }
        val state = compute(view, expectations)
        computing.remove(view)
        states[view] = state
        return state
    }

    private fun compute(view: View, expectations: List<AnimExpectation>): ViewState {
        // scale
        val scaleManager = PleaseAnimScaleManager(expectations, view, this)
        var gravityHorizontal: Int? = null
        var gravityVertical: Int? = null
        for (expectation in expectations.filterIsInstance<ScaleAnimExpectation>()) {
            if (scaleManager.scaleX == null) {
                expectation.calculateScaleX(view)?.let {
                    scaleManager.scaleX = it
                    gravityHorizontal = gravityHorizontal ?: expectation.gravityHorizontal
                    gravityVertical = gravityVertical ?: expectation.gravityVertical
                }
            }
            if (scaleManager.scaleY == null) {
                expectation.calculateScaleY(view)?.let {
                    scaleManager.scaleY = it
                    gravityHorizontal = gravityHorizontal ?: expectation.gravityHorizontal
                    gravityVertical = gravityVertical ?: expectation.gravityVertical
                }
            }
        }
        val hasScale = scaleManager.scaleX != null || scaleManager.scaleY != null
        val scaleX = scaleManager.scaleX ?: view.scaleX
        val scaleY = scaleManager.scaleY ?: view.scaleY

        // the frame at the final size without translation (scaled around the pivot)
        val origin = originFrame(view)
        val left = origin.left + view.pivotX * (1f - scaleX)
        val top = origin.top + view.pivotY * (1f - scaleY)
        val frame = RectF(left, top, left + view.width * scaleX, top + view.height * scaleY)

        // the scale gravities keep an edge where it was
        val horizontal = gravityHorizontal?.let {
            Gravity.getAbsoluteGravity(it, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        }
        scaleManager.translationX = when (horizontal) {
            Gravity.LEFT -> origin.left - frame.left
            Gravity.RIGHT -> origin.right - frame.right
            else -> 0f
        }
        scaleManager.translationY = when (gravityVertical?.and(Gravity.VERTICAL_GRAVITY_MASK)) {
            Gravity.TOP -> origin.top - frame.top
            Gravity.BOTTOM -> origin.bottom - frame.bottom
            else -> 0f
        }

        // position
        var targetX: Float? = null
        var targetY: Float? = null
        for (expectation in expectations.filterIsInstance<PositionAnimExpectation>()) {
            if (targetX == null) targetX = expectation.x(this, view, frame)
            if (targetY == null) targetY = expectation.y(this, view, frame)
        }
        val translationX = when {
            targetX != null -> targetX - frame.left
            hasScale -> scaleManager.translationX ?: 0f
            else -> view.translationX
        }
        val translationY = when {
            targetY != null -> targetY - frame.top
            hasScale -> scaleManager.translationY ?: 0f
            else -> view.translationY
        }

        val rotation = expectations.filterIsInstance<RotationExpectation>().firstOrNull()?.rotation(view)
            ?: view.rotation
        val alpha = expectations.filterIsInstance<AlphaAnimExpectation>().firstOrNull()?.alpha
            ?: view.alpha

        return ViewState(scaleX, scaleY, translationX, translationY, rotation, alpha)
    }
}
