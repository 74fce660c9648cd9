package com.lorvevia.b2b.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvevia.b2b.R;

/**
 * Text field of the login screens (customer code, phone, auth code, inviter). With app:mask, each
 * '#' of the mask is a place for one typed character and its other characters are shown as they
 * are; places not yet filled keep their '#', so the login checks read a '#' in the text as an
 * incomplete entry. A field with nothing typed stays empty. Without a mask the text is exactly
 * what the user typed.
 */
public class MaskedEditText extends AppCompatEditText {

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.mask});
        mask = typedArray.getString(0);
        typedArray.recycle();
        if (mask == null) return;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!formatting) applyMask(s);
            }
        });
    }

    /** Puts the typed characters (all but '#' and the mask's own characters) into the mask's places. */
    private void applyMask(Editable s) {
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '#' && mask.indexOf(c) < 0) typed.append(c);
        }
        StringBuilder out = new StringBuilder();
        int used = 0, cursor = 0;
        if (typed.length() > 0) {
            for (int i = 0; i < mask.length(); i++) {
                char m = mask.charAt(i);
                if (m != '#') {
                    out.append(m);
                } else if (used < typed.length()) {
                    out.append(typed.charAt(used++));
                    cursor = out.length();
                } else {
                    out.append('#');
                }
            }
        }
        if (out.toString().equals(s.toString())) return;
        // The input type's key listener would filter the mask's own characters out.
        InputFilter[] filters = s.getFilters();
        formatting = true;
        s.setFilters(new InputFilter[0]);
        s.replace(0, s.length(), out);
        s.setFilters(filters);
        formatting = false;
        setSelection(Math.min(cursor, length()));
    }
}
