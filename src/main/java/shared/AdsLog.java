/*
 * Thin wrapper over android.util.Log. The static debug and warn methods always write under the tag
 * Ads, while info uses the instance's own tag and a String.format message.
 */
package shared;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    private final String tag;

    public AdsLog(String tag) {
        this.tag = tag;
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable e) {
        Log.w(TAG, message, e);
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
