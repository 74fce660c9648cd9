// Stand-in for com.rd (PageIndicatorView's AnimationType): how the selected dot is drawn; not the
// original code.
package com.rd.animation.type;

public enum AnimationType {
    /** Selected dot filled, the others plain. */
    NONE,
    /** Selected dot in the selected colour. */
    COLOR,
    /** Selected dot filled, the others drawn as rings. */
    FILL
}
