// Stand-in for the logger's forest entry (logging.LibraryEntry): the per-thread tag and the adapters that lines go to.
package logging;

import java.util.ArrayList;

public final class LibraryEntry {
    public final int kind;
    public final ThreadLocal<String> tagLocal = new ThreadLocal<>();
    public final ArrayList<Object> sinks = new ArrayList<>();

    public LibraryEntry(int kind) {
        this.kind = kind;
    }
}
