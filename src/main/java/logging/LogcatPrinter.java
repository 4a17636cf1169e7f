/*
 * Writes messages to Logcat, with printLines splitting text into lines that each carry a
 * box-drawing prefix.
 */
package logging;

import android.util.Log;

import app.parcel.creators.DownloadHelper;

public final class LogcatPrinter implements LogSink {
    public final int priority;
    public final boolean showStackTrace;
    public final DownloadHelper target;
    public final String tag;

    public LogcatPrinter(ListTagHandler listTagHandler) {
        this.priority = listTagHandler.counter;
        this.showStackTrace = listTagHandler.ordered;
        this.target = (DownloadHelper) listTagHandler.config;
        this.tag = (String) listTagHandler.items;
    }

    /**
     * Throws NullPointerException for a null message or target; a null tag becomes NO_TAG.
     */
    public final void println(int i, String str, String str2) {
        str2.getClass();
        this.target.getClass();
        if (str == null) {
            str = "NO_TAG";
        }
        Log.println(i, str, str2);
    }

    public final void printLines(int i, String str, String str2) {
        // With a separator of \n, the text a\nb gives two calls, one with │ a and one with │ b.
        for (String str3 : str2.split(System.getProperty("line.separator"))) {
            println(i, str, "│ " + str3);
        }
    }
}
