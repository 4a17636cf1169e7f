/*
 * Emits the pending list items as one ListItemSpan at the end of the SpanBuilder text, then clears
 * them so a repeat call does nothing.
 */
package logging;

import com.google.firebase.messaging.o00O0O_2;

import java.io.Serializable;
import java.util.ArrayList;

import handlers.Callback;
import spans.ListItemSpan;
import spans.SpanConfig;
import text.SpanBuilder;

public final class ListTagHandler {
    public boolean ordered;
    public int counter = 0;
    public Serializable items = null;
    public Object config;

    public static void handleListTag(ListTagHandler listTagHandler, o00O0O_2 emitTask, Callback callback) {
        int start = emitTask.OooO0oo();
        emitTask.OooOO0o(callback);
        if (((ArrayList) listTagHandler.items) != null) {
            SpanBuilder spanBuilder = (SpanBuilder) emitTask.OooO0OO;
            StringBuilder text = spanBuilder.text;
            int length = text.length();
            boolean z = false;
            // A newline is added only when the text is non-empty and does not already end in one,
            // so each item starts its own line.
            if (length > 0 && '\n' != text.charAt(length - 1)) {
                z = true;
            }
            if (z) {
                spanBuilder.append('\n');
            }
            // The non-breaking space gives the span a character to cover.
            spanBuilder.append('\u00a0');
            ArrayList arrayList = (ArrayList) listTagHandler.items;
            boolean z2 = listTagHandler.ordered;
            int i = listTagHandler.counter;
            // The last flag is true for an odd counter; unordered lists then increment it and
            // ordered ones reset it, so counter 1 gives true and becomes 2.
            ListItemSpan listItemSpan = new ListItemSpan((SpanConfig) listTagHandler.config, arrayList, z2, (i % 2) == 1);
            listTagHandler.counter = !listTagHandler.ordered ? i + 1 : 0;
            emitTask.OooO(z ? start + 1 : start, listItemSpan);
            listTagHandler.items = null;
        }
    }
}
