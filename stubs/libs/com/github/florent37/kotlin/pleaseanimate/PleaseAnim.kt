// Stand-in for com.github.florent37.kotlin.pleaseanimate (PleaseAnim and please{}): describe how
// views should end up, then animate them there (ObjectAnimators in an AnimatorSet), jump there, or
// follow a progress value; not the original code.
package com.github.florent37.kotlin.pleaseanimate

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import com.github.florent37.kotlin.pleaseanimate.core.Expectations

/** [duration] is in ms. */
class PleaseAnim(var duration: Long = DEFAULT_DURATION, var interpolator: TimeInterpolator? = null) {

    private val targets = LinkedHashMap<View, Expectations>()
    private val calculator = ViewCalculator { view -> targets[view]?.expectations }
    private var running: Animator? = null
    private var startStates: Map<View, ViewCalculator.ViewState>? = null
    private var endStates: Map<View, ViewCalculator.ViewState>? = null
    private var waitingForLayout = false

    /** What animate(view) returns: takes the expectations of that view. */
    class ViewAnimation(private val anim: PleaseAnim, private val view: View) {

        infix fun toBe(block: Expectations.() -> Unit): Expectations {
            val expectations = anim.targets.getOrPut(view) { Expectations() }
            expectations.block()
            anim.startStates = null
            anim.endStates = null
            return expectations
        }
    }

    fun animate(view: View): ViewAnimation = ViewAnimation(this, view)

    private fun computeEndStates(): Map<View, ViewCalculator.ViewState> {
        calculator.reset()
        return targets.keys.associateWith { calculator.stateOf(it) }
    }

    /** Runs [action] now, or once after the next layout pass if a view still waits for one. */
    private fun whenLaidOut(action: () -> Unit) {
        val pending = targets.keys.firstOrNull { it.isLayoutRequested }
        if (pending == null || waitingForLayout) {
            waitingForLayout = false
            action()
        } else {
            waitingForLayout = true
            pending.post {
                if (waitingForLayout) {
                    waitingForLayout = false
                    action()
                }
            }
        }
    }

    /** Animates every view from where it is to where it should end, over [duration] ms. */
    fun start() {
        whenLaidOut {
            running?.cancel()
            val ends = computeEndStates()
            val animators = ends.map { (view, end) ->
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, end.scaleX),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, end.scaleY),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.translationX, end.translationX),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.translationY, end.translationY),
                    PropertyValuesHolder.ofFloat(View.ROTATION, view.rotation, end.rotation),
                    PropertyValuesHolder.ofFloat(View.ALPHA, view.alpha, end.alpha)
                )
            }
            val set = AnimatorSet()
            set.playTogether(animators)
            set.duration = duration
            interpolator?.let { set.interpolator = it }
            running = set
            set.start()
        }
    }

    /** Puts every view at its end state at once. */
    fun now() {
        whenLaidOut {
            running?.cancel()
            computeEndStates().forEach { (view, end) -> apply(view, end) }
        }
    }

    /**
     * Puts every view part of the way between where it was at the first call and its end state;
     * [percent] is clamped to 0..1.
     */
    fun setPercent(percent: Float) {
        running?.cancel()
        val starts = startStates ?: targets.keys.associateWith { ViewCalculator.ViewState.of(it) }
            .also { startStates = it }
        val ends = endStates ?: computeEndStates().also { endStates = it }
        val p = percent.coerceIn(0f, 1f)
        for ((view, end) in ends) {
            val start = starts[view] ?: continue
            apply(
                view, ViewCalculator.ViewState(
                    lerp(start.scaleX, end.scaleX, p),
                    lerp(start.scaleY, end.scaleY, p),
                    lerp(start.translationX, end.translationX, p),
                    lerp(start.translationY, end.translationY, p),
                    lerp(start.rotation, end.rotation, p),
                    lerp(start.alpha, end.alpha, p)
                )
            )
        }
    }

    private fun lerp(from: Float, to: Float, p: Float) = from + (to - from) * p

    private fun apply(view: View, state: ViewCalculator.ViewState) {
        view.scaleX = state.scaleX
        view.scaleY = state.scaleY
        view.translationX = state.translationX
        view.translationY = state.translationY
        view.rotation = state.rotation
        view.alpha = state.alpha
    }

    companion object {
        const val DEFAULT_DURATION = 300L
    }
}

/** Builds a PleaseAnim: inside [block], animate(view) toBe { ... } says how each view should end. */
fun please(
    duration: Long = PleaseAnim.DEFAULT_DURATION,
    interpolator: TimeInterpolator? = null,
    block: PleaseAnim.() -> Unit
): PleaseAnim = PleaseAnim(duration, interpolator).apply(block)
