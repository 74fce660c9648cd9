package logging;

import android.util.Log;

public final class LogUtils {

    /**
     * tag becomes the log tag and the message is prefix followed by number. For example, prefix
     * "n=" and 3 log "n=3".
     */
    public static void logMessage(String prefix, int number, String tag) {
        Log.d(tag, prefix + number);
    }
}
