// Stand-in for uk.co.deanwild.materialshowcaseview (ShowcaseConfig): timing shared by the items of a
// showcase sequence; not the original code.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {

    /** Wait before an item appears, in ms. */
    private long delay = 0L;

    /** Length of the fade in and fade out, in ms. */
    private long fadeDuration = 300L;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getFadeDuration() {
        return fadeDuration;
    }

    public void setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }
}
