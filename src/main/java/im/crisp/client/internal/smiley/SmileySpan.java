package im.crisp.client.internal.smiley;

import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Start and end are offsets into the text that was searched, with end exclusive.
 */
public final class SmileySpan {
    private final int start;
    private final int end;
    private final ImageSpan span;

    public SmileySpan(@NonNull ImageSpan span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    @NonNull
    public ImageSpan getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }

    public int getFlags() {
        // Exclusive-exclusive means text inserted at the start or at the end does not join the
        // span.
        return Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }
}
