package im.crisp.client.internal.colorspan;

import OooOO0o.OooOOO0_2;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import java.util.HashMap;

import o000o00O.OooO_2;
import o000o00O.OooOo_2;
import o000o00O.Oooo000_2;
import o000o00O.Oooo0_2;

/**
 * Span factory which makes some content written in a specific color inside the
 * {@link android.widget.TextView}.
 * <p>
 * This span factory takes the color stored under {@link ColorSpanKeys#COLOR_KEY}, or its own
 * default color when none is stored, to construct a {@link ForegroundColorSpan}.
 */
public final class ColorSpanFactory implements Oooo0_2 {

    private final int color;

    public ColorSpanFactory(int color) {
        this.color = color;
    }

    @NonNull
    @Override
    public Object getSpans(@NonNull OooO_2 context, @NonNull Oooo000_2 props) {
        OooOo_2 key = ColorSpanKeys.COLOR_KEY;
        Object defaultColor = this.color;
        Object value = ((HashMap) ((OooOOO0_2) props).OooO0O0).get(key);
        // A color stored under the key wins; otherwise the factory's own color is used, so a
        // missing attribute never yields a null color.
        int color = (Integer) (value != null ? value : defaultColor);
        return new ForegroundColorSpan(color);
    }

}
