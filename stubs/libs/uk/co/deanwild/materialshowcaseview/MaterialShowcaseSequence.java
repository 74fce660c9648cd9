// Stand-in for uk.co.deanwild.materialshowcaseview (MaterialShowcaseSequence): shows its items one
// after another and remembers, under the sequence id, how far it got; not the original code.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    static final String PREFS_NAME = "material_showcaseview_prefs";
    private static final int FINISHED = -1;

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    /** The config applied to every item when the sequence starts. */
    public ShowcaseConfig config;

    private final Activity activity;
    private final String sequenceId;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private OnSequenceItemDismissedListener dismissedListener;
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String key() {
        return "status_" + sequenceId;
    }

    /** True once every item of this sequence id has been dismissed. */
    public boolean hasFired() {
        return prefs().getInt(key(), 0) == FINISHED;
    }

    public MaterialShowcaseSequence setConfig(ShowcaseConfig config) {
        this.config = config;
        return this;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public MaterialShowcaseSequence setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        this.dismissedListener = listener;
        return this;
    }

    /** Starts at the first item not yet dismissed; does nothing once the sequence has fired. */
    public void start() {
        int stored = prefs().getInt(key(), 0);
        if (stored == FINISHED) {
            return;
        }
        position = Math.max(0, stored);
        if (position >= items.size()) {
            if (!items.isEmpty()) {
                prefs().edit().putInt(key(), FINISHED).apply();
            }
            return;
        }
        showCurrent();
    }

    private void showCurrent() {
        final MaterialShowcaseView item = items.get(position);
        // Only the delay and fade duration are passed to the item here, while the library's
        // sequence hands the whole config to each item, which also carries colours and shape.
        if (config != null) {
            item.setDelay(config.getDelay());
            item.setFadeDuration(config.getFadeDuration());
        }
        item.setOnDismissed(new Runnable() {
            @Override
            public void run() {
                onItemDismissed(item);
            }
        });
        item.show(activity);
    }

    private void onItemDismissed(MaterialShowcaseView item) {
        int dismissed = position;
        position++;
        boolean done = position >= items.size();
        prefs().edit().putInt(key(), done ? FINISHED : position).apply();
        if (dismissedListener != null) {
            dismissedListener.onDismiss(item, dismissed);
        }
        if (!done && !activity.isFinishing()) {
            showCurrent();
        }
    }
}
