package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

public final class AnimatorPlayHelper {

    /**
     * Starts first and second together immediately, and each keeps its own start delay.
     */
    public static void playTogether(AnimatorSet animatorSet, ObjectAnimator first, ObjectAnimator second) {
        animatorSet.play(first).with(second);
        animatorSet.start();
    }

}
