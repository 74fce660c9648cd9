/*
 * Draws the theme's list divider after each RecyclerView child, below it in vertical lists or to
 * its right in horizontal ones. getItemOffsets reserves a gap the size of the divider after every
 * item, and onDrawOver paints the divider over the items, inset at the ends by margin. margin is
 * in dp and is converted on each draw.
 */
package com.lorvevia.b2b.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Provide margin and divider as two-ways for list items in RecyclerView
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = { android.R.attr.listDivider };

    public Drawable divider;
    public int margin;
    public int orientation;
    public Context context;

    public ListItemDecoration(Context context, int orientation, int margin) {
        this.context = context;
        this.margin = margin;

        // The theme must supply listDivider, because both overrides call methods on divider.
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();

        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)
            throw new IllegalArgumentException("invalid orientation");

        this.orientation = orientation;
    }

    public final int dpToPx(int dp) {
        // Scales by display density and rounds, so 8 dp at density 2.0 gives 16 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last item gets the gap too, since every child receives it.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int right;

        if (orientation == LinearLayoutManager.VERTICAL) {
            // Vertical dividers run from each child's left edge to the parent's inner right edge
            // less margin, so only the right end is inset. With width 1080, no padding and 8 dp at
            // density 2.0, right is 1064.
            right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            // Only attached children are visited, so dividers are drawn just for items currently
            // laid out.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft() + params.leftMargin;
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right - dpToPx(margin), bottom);
                divider.draw(canvas);
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int dividerLeft = child.getRight() + params.rightMargin;
                final int dividerRight = dividerLeft + divider.getIntrinsicWidth();

                // Horizontal dividers span the parent's inner height, inset by margin at both top
                // and bottom. Height 200, no padding and 8 dp at density 2.0 give 16 to 184.
                divider.setBounds(dividerLeft, top + dpToPx(margin), dividerRight, bottom - dpToPx(margin));
                divider.draw(canvas);
            }
        }
    }
}
