package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public final class AnimatorPlayHelper {

    /**
     * Starts a and b together immediately, and each keeps its own start delay.
     */
    public static void playTogether(AnimatorSet animatorSet, ObjectAnimator a, ObjectAnimator b) {
        animatorSet.play(a).with(b);
        animatorSet.start();
    }

}
