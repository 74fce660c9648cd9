// Stand-in for com.rd.PageIndicatorView: a row of dots, one per page, the selected one highlighted
// (moving smoothly to a newly selected dot); not the original code.
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.rd.animation.type.AnimationType;

public class PageIndicatorView extends View {

    private int count;
    private int selection;
    private float animatedSelection;
    private AnimationType animationType = AnimationType.NONE;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x88FFFFFF;
    private final float radius;
    private final float padding;
    private final float stroke;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        padding = 8 * density;
        stroke = 1.5f * density;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (selection >= this.count) {
            selection = Math.max(0, this.count - 1);
            animatedSelection = selection;
        }
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int position) {
        if (position < 0 || position >= count) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        float from = animatedSelection;
        selection = position;
        if (animationType == AnimationType.NONE) {
            animatedSelection = position;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(from, position);
        animator.setDuration(250L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedSelection = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Selects the dot of the given page (the callers' form of setSelection). */
    public void setSelected(int position) {
        setSelection(position);
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(@Nullable AnimationType type) {
        animationType = type == null ? AnimationType.NONE : type;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + 2 * stroke) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * padding;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < count; i++) {
            int slot = rtl ? count - 1 - i : i;
            float cx = startX + slot * (2 * radius + padding);
            // 1 at the selected dot, falling to 0 one dot away
            float weight = Math.max(0f, 1f - Math.abs(animatedSelection - i));
            // The colour jumps from one colour to the other halfway between two dots, so COLOR
            // draws just as NONE does here, unlike the library, whose COLOR animation fades the
            // dot's colour gradually between the unselected and selected colours.
            paint.setColor(weight > 0.5f ? selectedColor : unselectedColor);
            if (animationType == AnimationType.FILL && weight < 1f) {
                // a ring whose thickness grows with the weight until it is a full dot
                float width = stroke + (radius - stroke) * weight;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(width);
                canvas.drawCircle(cx, cy, radius - width / 2f, paint);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
