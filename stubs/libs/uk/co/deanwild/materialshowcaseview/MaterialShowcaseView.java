// Stand-in for uk.co.deanwild.materialshowcaseview (MaterialShowcaseView and its Builder): a
// full-window overlay that darkens the screen except around the target view, shows a text and a
// dismiss label beside it, and goes away on a tap; not the original code.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    static final int SHAPE_RECTANGLE = 0;
    static final int SHAPE_CIRCLE = 1;

    private View target;
    private int shape = SHAPE_RECTANGLE;
    private int maskColour = 0xdd335075;
    private int gravity = Gravity.TOP;
    private boolean dismissOnTouch;
    private boolean targetTouchable;
    private long delay;
    private long fadeDuration = 300L;
    private boolean dismissing;
    private Runnable onDismissed;

    private final LinearLayout contentBox;
    private final TextView contentText;
    private final TextView dismissText;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final int[] location = new int[2];

    public MaterialShowcaseView(Context context) {
        this(context, null);
    }

    public MaterialShowcaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        contentBox = new LinearLayout(context);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        contentBox.setPadding(pad, pad, pad, pad);

        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentBox.addView(contentText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dismissText = new TextView(context);
        dismissText.setTextColor(Color.WHITE);
        dismissText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        dismissText.setPadding(0, dp(12), 0, dp(4));
        dismissText.setVisibility(GONE);
        dismissText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        contentBox.addView(dismissText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public void setContentText(CharSequence text) {
        contentText.setText(text);
    }

    public CharSequence getContentText() {
        return contentText.getText();
    }

    public void setDismissText(CharSequence text) {
        dismissText.setText(text);
        dismissText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setContentTextColor(int colour) {
        contentText.setTextColor(colour);
    }

    public void setDismissTextColor(int colour) {
        dismissText.setTextColor(colour);
    }

    public void setMaskColour(int colour) {
        maskColour = colour;
        invalidate();
    }

    public void setDismissOnTouch(boolean dismissOnTouch) {
        this.dismissOnTouch = dismissOnTouch;
    }

    public void setTargetTouchable(boolean targetTouchable) {
        this.targetTouchable = targetTouchable;
    }

    /** Where the text goes: Gravity.CENTER centres it on the screen, otherwise it sits beside the target. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    void setShape(int shape) {
        this.shape = shape;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Adds the overlay to the activity's window after the delay and fades it in. */
    public void show(final Activity activity) {
        // This show returns nothing and has no single-use check, unlike the library's show, which
        // returns a boolean that is false when a single-use showcase has already fired.
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        dismissing = false;
        setAlpha(0f);
        decor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || getParent() != null) {
                    return;
                }
                decor.addView(MaterialShowcaseView.this, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                animate().alpha(1f).setDuration(fadeDuration).start();
            }
        }, delay);
    }

    /** Fades the overlay out, removes it and reports the dismissal. */
    public void hide() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        animate().alpha(0f).setDuration(fadeDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(MaterialShowcaseView.this);
                }
                if (onDismissed != null) {
                    onDismissed.run();
                }
            }
        }).start();
    }

    private void updateHole() {
        hole.setEmpty();
        if (target == null || target.getWidth() == 0 && target.getHeight() == 0) {
            return;
        }
        getLocationInWindow(location);
        int ox = location[0];
        int oy = location[1];
        target.getLocationInWindow(location);
        float left = location[0] - ox;
        float top = location[1] - oy;
        int pad = dp(4);
        if (shape == SHAPE_CIRCLE) {
            float cx = left + target.getWidth() / 2f;
            float cy = top + target.getHeight() / 2f;
            float r = Math.max(target.getWidth(), target.getHeight()) / 2f + pad;
            hole.set(cx - r, cy - r, cx + r, cy + r);
        } else {
            hole.set(left - pad, top - pad, left + target.getWidth() + pad, top + target.getHeight() + pad);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateHole();
        int height = bottom - top;
        int boxHeight = contentBox.getMeasuredHeight();
        int boxTop;
        if (hole.isEmpty() || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
            boxTop = (height - boxHeight) / 2;
        } else if (hole.top >= height - hole.bottom) {
            // more room above the target
            boxTop = (int) hole.top - boxHeight;
        } else {
            boxTop = (int) hole.bottom;
        }
        boxTop = Math.max(0, Math.min(boxTop, height - boxHeight));
        contentBox.layout(0, boxTop, right - left, boxTop + boxHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        maskPaint.setColor(maskColour);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (!hole.isEmpty()) {
            if (shape == SHAPE_CIRCLE) {
                canvas.drawOval(hole, holePaint);
            } else {
                canvas.drawRect(hole, holePaint);
            }
        }
        canvas.restoreToCount(save);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (targetTouchable && hole.contains(event.getX(), event.getY())) {
            // let the touch reach the target below the overlay
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getActionMasked() == MotionEvent.ACTION_UP) {
            hide();
        }
        return true;
    }

    public static class Builder {

        /** The view being built. */
        public final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.setTarget(target);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.setContentText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.setDismissText(text);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.setDismissOnTouch(dismissOnTouch);
            return this;
        }

        public Builder setTargetTouchable(boolean targetTouchable) {
            showcaseView.setTargetTouchable(targetTouchable);
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.setMaskColour(colour);
            return this;
        }

        public Builder setContentTextColor(int colour) {
            showcaseView.setContentTextColor(colour);
            return this;
        }

        public Builder setDismissTextColor(int colour) {
            showcaseView.setDismissTextColor(colour);
            return this;
        }

        public Builder setGravity(int gravity) {
            showcaseView.setGravity(gravity);
            return this;
        }

        /** Rectangle around the target. */
        public Builder withRectangleShape() {
            showcaseView.setShape(SHAPE_RECTANGLE);
            return this;
        }

        /** Circle around the target. */
        public Builder withCircleShape() {
            showcaseView.setShape(SHAPE_CIRCLE);
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }
    }
}
