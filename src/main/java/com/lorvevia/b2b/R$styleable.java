/*
 * Holds arrays of attribute ids that styled views pass to obtainStyledAttributes. A TypedArray
 * built from one of these arrays is read by position, so each entry's index is the index its
 * reader uses; reordering or inserting entries changes what every reader gets.
 */
package com.lorvevia.b2b;

public final class R$styleable {
    public static final int[] ButtonAttrs;
    public static final int[] CardAttrs;
    public static final int[] ElegantNumberButtonAttrs;
    public static final int[] ImgPreviewerAttrs;
    public static final int[] ListAttrs;
    public static final int[] RecyclerViewAttrs;
    public static final int[] SwitchAttrs;
    public static final int[] ThemeAttrs;

    private R$styleable() {
    }

    static {
        SwitchAttrs = new int[]{2130968693, 2130968872, 2130969433, 2130969609, 2130969736};
        // ElegantNumberButton.initView reads indices 0 to 5 of this six-entry array.
        ElegantNumberButtonAttrs = new int[]{2130968661, 2130968664, 2130968983, 2130969069, 2130969641, 2130969653};
        ListAttrs = new int[]{2130968790, 2130968827, 2130969017, 2130969075};
        ImgPreviewerAttrs = new int[]{2130968628, 2130968746, 2130968896, 2130968940, 2130969100, 2130969225};
        RecyclerViewAttrs = new int[]{16843017, 2130968663, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969018, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459};
        ThemeAttrs = new int[]{2130969173};
        ButtonAttrs = new int[]{16842948, 2130968651, 2130969519};
        CardAttrs = new int[]{2130969224};
    }
}
