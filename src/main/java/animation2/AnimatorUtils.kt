package animation2

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.Property
import android.view.View
import kotlin.jvm.internal.Intrinsics

class AnimatorUtils {
    companion object {

        /** Adds a float animator for [property] on [view] to [list]; [expression] is the message used when the animator is null. */
        @JvmStatic
        fun addFloatAnimator(view: View, property: Property<View, Float>, values: FloatArray, expression: String, list: ArrayList<Animator>) {
            // With a single value, the animation starts from the property's current value.
            val animator = ObjectAnimator.ofFloat(view, property, *values)
            // This throws before adding, so list never receives a null animator.
            Intrinsics.checkNotNullExpressionValue(animator, expression)
            list.add(animator)
        }
    }
}
