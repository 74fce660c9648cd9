/*
 * A counter widget. initView inflates a minus button, a number label and a plus button, styles
 * them from XML attributes and starts the value at minValue. Each button reads the label's current
 * text, steps it by one and passes it to setNumberAndNotify, which clamps it through setNumber and
 * then calls the listeners. number and previousNumber hold the current and prior values, and
 * minValue and maxValue bound every value that goes through setNumber.
 */
package com.lorvevia.b2b.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.lorvevia.b2b.R;
import com.lorvevia.b2b.R$styleable;

public class ElegantNumberButton extends RelativeLayout {

    public MaterialTextView subtractButton;
    public MaterialTextView addButton;
    public MaterialTextView numberCounter;
    public Context context;
    public AttributeSet attrs;
    public int defStyleAttr;
    public int minValue;
    public int maxValue;
    public int number;
    public int previousNumber;
    public ElegantNumberButton.OnClickListener clickListener;
    public ElegantNumberButton.OnValueChangeListener valueChangeListener;

    /**
     * defStyleAttr stays 0 here. context and attrs must be stored before initView, which reads
     * them.
     */
    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        this.initView();
    }

    public ElegantNumberButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        this.initView();
    }

    public final void initView() {
        inflate(context, R.layout.custom_elegant_number, this);
        Resources resources = getResources();
        int colorPrimary = resources.getColor(R.color.mColorPrimary);
        final int colorWhite = resources.getColor(R.color.white);

        Drawable background = resources.getDrawable(R.drawable.shape_custom_elegant_button_background);
        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.ElegantNumberButtonAttrs, defStyleAttr, 0);
        // Indices are positions in R$styleable.ElegantNumberButtonAttrs. Missing attributes fall
        // back to 0, Integer.MAX_VALUE, 13sp, the primary color and white. The text size is in pixels.
        minValue = ta.getInt(3, 0);
        maxValue = ta.getInt(2, Integer.MAX_VALUE);
        float textSize = ta.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.getDisplayMetrics()));
        int borderColor = ta.getColor(0, colorPrimary);
        int textColor = ta.getColor(4, colorWhite);
        Drawable customDrawable = ta.getDrawable(1);

        subtractButton = findViewById(R.id.subtract_btn);
        addButton = findViewById(R.id.add_btn);
        numberCounter = findViewById(R.id.number_counter);
        final LinearLayout layout = findViewById(R.id.layout);
        subtractButton.setTextColor(textColor);
        addButton.setTextColor(textColor);
        numberCounter.setTextColor(textColor);
        subtractButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        numberCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A drawable from the attributes replaces the default background
        if (customDrawable != null) {
            background = customDrawable;
        }
        // The filter recolors the chosen background, default or custom, with borderColor.
        background.setColorFilter(new PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC));
        layout.setBackground(background);
        // The label starts at minValue rather than 0, so a range of 1 to 10 opens showing 1.
        numberCounter.setText(String.valueOf(minValue));
        number = previousNumber = minValue;

        subtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the label rather than number; Integer.valueOf throws NumberFormatException
                // if the text is not an integer.
                int value = Integer.valueOf(numberCounter.getText().toString());
                // setNumber clamps the result, so at minValue a press leaves the value unchanged.
                setNumberAndNotify(String.valueOf(value - 1), true);

            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = Integer.valueOf(numberCounter.getText().toString());
                // With the default maxValue, a label of Integer.MAX_VALUE overflows to
                // Integer.MIN_VALUE here, which setNumber then clamps to minValue.
                setNumberAndNotify(String.valueOf(value + 1), true);

            }
        });

        // Recycled only after every attribute is read; ta must not be used past this point.
        ta.recycle();
    }

    /**
     * clickListener fires on every notified call, even when clamping leaves the value unchanged;
     * valueChangeListener fires only when the value moved. With maxValue 5 and the value at 5,
     * pressing plus calls onClick but not onValueChange.
     */
    public void setNumberAndNotify(String number, boolean isNotify) {
        setNumber(number);
        if (isNotify) {
            if (clickListener != null) {
                clickListener.onClick(this);
            }
            if (valueChangeListener != null && previousNumber != this.number) {
                valueChangeListener.onValueChange(this, previousNumber, this.number);
            }
        }
    }

    /**
     * Changes only the bounds: the current number and label are not re-clamped until the next
     * setNumber. Unboxing a null argument throws NullPointerException.
     */
    public void setRange(Integer startingNumber, Integer endingNumber) {
        minValue = startingNumber;
        maxValue = endingNumber;
    }

    public String getNumber() {
        return String.valueOf(number);
    }

    /**
     * previousNumber is recorded before parsing, so a NumberFormatException still overwrites it.
     * Max is applied before min, so if minValue exceeds maxValue the result is minValue. With a
     * range of 1 to 5, "7" becomes 5 and "0" becomes 1.
     */
    public void setNumber(String number) {
        previousNumber = this.number;
        this.number = Integer.parseInt(number);
        //set current number to max
        if (this.number > maxValue) {
            this.number = maxValue;
        }
        //Set current number to min;
        if (this.number < minValue) {
            this.number = minValue;
        }
        numberCounter.setText(String.valueOf(this.number));
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter is
     * this class's own interface. The listener is called from setNumberAndNotify with this view.
     */
    public void setOnClickListener(ElegantNumberButton.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public void setOnValueChangeListener(ElegantNumberButton.OnValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    @FunctionalInterface
    public interface OnClickListener {
        void onClick(View view);
    }

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }
}
