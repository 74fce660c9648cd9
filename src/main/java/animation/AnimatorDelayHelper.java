/*
 * Sets the given start delay on the animator, then returns a new AnimatorSet holding no animators.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public final class AnimatorDelayHelper {

    public static AnimatorSet withDelay(ObjectAnimator animator, long delay) {
        animator.setStartDelay(delay);
        return new AnimatorSet();
    }
}
