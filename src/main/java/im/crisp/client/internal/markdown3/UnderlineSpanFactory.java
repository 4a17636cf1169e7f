/*
 * Supplies the span Markwon applies to underlined content; each call returns a fresh UnderlineSpan
 * and takes nothing from the configuration or render props.
 */
package im.crisp.client.internal.markdown3;

import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

final class UnderlineSpanFactory implements SpanFactory {

    public UnderlineSpanFactory() {
    }

    @NonNull
    @Override
    public Object getSpans(
            @NonNull final MarkwonConfiguration configuration,
            @NonNull final RenderProps props
    ) {
        return new UnderlineSpan();
    }
}
