package com.lorvevia.b2b.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view shaped as a vertical rectangle: unless the layout fixes its width, it is half as
 * wide as it is high.
 */
public class RectangleVertivalImageView extends AppCompatImageView {

    public RectangleVertivalImageView(@NonNull Context context) {
        super(context);
    }

    public RectangleVertivalImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleVertivalImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getMeasuredHeight();
            setMeasuredDimension(height / 2, height);
        }
    }
}
