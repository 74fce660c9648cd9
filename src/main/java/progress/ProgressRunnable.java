package progress;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one of ContentLoadingProgressBar's static actions, chosen by kind. Values 0, 1 and 2 each
 * have a case; any other value, including a negative one, runs b.
 */
public final class ProgressRunnable implements Runnable {

    public final int kind;
    public final ContentLoadingProgressBar progressBar;

    public ProgressRunnable(ContentLoadingProgressBar progressBar, int callerPosition) {
        this.kind = callerPosition;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ContentLoadingProgressBar.d(progressBar);
                break;
            case 1:
                ContentLoadingProgressBar.a(progressBar);
                break;
            case 2:
                ContentLoadingProgressBar.c(progressBar);
                break;
            default:
                ContentLoadingProgressBar.b(progressBar);
                break;
        }
    }
}
