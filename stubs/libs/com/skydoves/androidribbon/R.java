// Stand-in for com.skydoves.androidribbon's generated R: only the styleable RibbonRecyclerView reads
// (R.styleable.RibbonRecyclerView: index 0 the orientation, index 1 the spacing), mapped onto the framework
// attributes android:orientation and android:spacing; not the original code.
package com.skydoves.androidribbon;

public final class R {

    private R() {
    }

    public static final class styleable {

        private styleable() {
        }

        /** Sorted attribute ids, as obtainStyledAttributes needs them. */
        public static final int[] RibbonRecyclerView = {
                android.R.attr.orientation,
                android.R.attr.spacing
        };
    }
}
