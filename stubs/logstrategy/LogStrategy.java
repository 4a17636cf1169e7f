// Stand-in for the pretty-logger's log strategy (logstrategy.LogStrategy): prints to logcat, with tags cut to the given length.
package logstrategy;

import android.util.Log;

public class LogStrategy {
    private final int maxTagLength;

    public LogStrategy(int maxTagLength) {
        this.maxTagLength = maxTagLength;
    }

    public void log(int priority, String tag, String message) {
        String t = tag == null ? "NO_TAG" : tag;
        if (t.length() > maxTagLength) t = t.substring(0, maxTagLength);
        Log.println(priority, t, message);
    }
}
