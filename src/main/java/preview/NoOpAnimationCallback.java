/*
 * Animation callback that does nothing and returns Unit; the two shared instances differ only in
 * kind, and both branches return Unit.INSTANCE.
 */
package preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpAnimationCallback implements Function1 {

    /**
     * Shared instances spare a new callback per animation; PreviewLongClickListener passes
     * oneInstance.
     */
    public static final NoOpAnimationCallback zeroInstance = new NoOpAnimationCallback(0);
    public static final NoOpAnimationCallback oneInstance = new NoOpAnimationCallback(1);

    public final int kind;

    public NoOpAnimationCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object animation) {
        switch (kind) {
            case 0:
                {
                    return Unit.INSTANCE;
                }

            default:
                {
                    return Unit.INSTANCE;
                }
        }
    }
}
