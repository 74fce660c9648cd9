/*
 * Has no state; the private constructor takes a Builder and ignores it.
 */
package com.zenbemex.multistateswitch;

public class StateStyle {

    private StateStyle(Builder builder) {
    }

    public static final class Builder {
    }
}
