/*
 * Gives every RecyclerView item the same spacing on all four sides.
 */
package com.lorvevia.b2b.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provide item decoration for RecyclerView as Grid
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Offsets from neighbouring items add up, so items sit twice spacing apart but only
        // spacing from the edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }

}
