package logging;

import android.util.Log;

public final class LogUtils {

    /**
     * labelText becomes the log tag and the message is TAG followed by number. For example, TAG
     * "n=" and 3 log "n=3".
     */
    public static void logMessage(String TAG, int number, String labelText) {
        Log.d(labelText, TAG + number);
    }
}
