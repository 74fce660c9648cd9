/*
 * Static helpers: one walks a Context's wrapper chain to its Activity, the other checks a
 * ten-character code against its trailing check digit.
 */
package com.lorvevia.b2b.app;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.Keep;

@Keep
public class CentralCoreJava {
    public static Activity unwrapContext(Context context) {
        // Activity is tested first because an Activity is itself a ContextWrapper. A chain ending
        // in a non-Activity makes the cast throw ClassCastException, and a null base context
        // returns null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static boolean validateMelliCode(String melliCode) {
        if (melliCode == null) return false;
        if (melliCode.trim().isEmpty()) return false;
        if (melliCode.length() != 10) return false;
        if (melliCode.contains("0000000000")) return false;

        int sum = 0;
        for (int i = 0; i < 9; i++)
            sum += ((10 - i) * Character.getNumericValue(melliCode.charAt(i)));
        // The first nine digits are weighted 10 down to 2. A remainder below 2 is the check digit
        // itself, otherwise the digit is 11 minus the remainder. For 123456789 the sum is 210 and
        // the remainder is 1, so 1234567891 passes.
        int last = (sum % 11 >= 2 ? (11 - (sum % 11)) : (sum % 11));
        return Character.getNumericValue(melliCode.charAt(9)) == last;
    }
}
