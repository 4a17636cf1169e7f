/*
 * Formats a message and hands it to each sink in FOREST that accepts priority 6, holding FOREST's
 * lock throughout.
 */
package logging;

import java.util.ArrayList;
import java.util.Iterator;

import logger.LogAdapter;

public abstract class AppLogger {
    public static final LibraryEntry FOREST = new LibraryEntry(0);

    public static void log(String str, Object... objArr) {
        LibraryEntry libraryEntry = FOREST;
        synchronized (libraryEntry) {
            str.getClass();
            // The thread-local tag serves this call only and is then removed, so a later call on
            // this thread is untagged unless a tag is set again.
            String str2 = (String) ((ThreadLocal) libraryEntry.tagLocal).get();
            if (str2 != null) {
                ((ThreadLocal) libraryEntry.tagLocal).remove();
            }
            // With no arguments the text is logged as written, so a stray percent sign cannot
            // break formatting.
            if (objArr.length != 0) {
                str = String.format(str, objArr);
            }
            synchronized (libraryEntry) {
                if (str.length() == 0) {
                    str = "Empty/NULL log message";
                }
                // Priority 6 is Log.ERROR
                Iterator it = ((ArrayList) libraryEntry.sinks).iterator();
                while (it.hasNext()) {
                    LogAdapter logAdapter = (LogAdapter) it.next();
                    if (logAdapter.isLoggable(6, str2)) {
                        logAdapter.log(6, str2, str);
                    }
                }
            }
        }
    }
}
