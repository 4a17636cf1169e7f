/*
 * Replaces every URLSpan in a TextView's text with a ClickableSpan over the same range and with
 * the same flags, which sends clicks to LinkOpener.openLink with that span's URL, then puts the
 * rewritten text back on the view.
 */
package im.crisp.client.internal.media;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Helper providing methods to {@link android.widget.TextView}.
 */
public final class LinkHelper {
    
    /**
     * Makes the links within the TextView clickable.
     * @param textView view to enable link clicks in
     */
    public static void enableLinkClicks(@NonNull TextView textView) {
        SpannableStringBuilder mutableText = SpannableStringBuilder.valueOf(textView.getText());

        final int spanStart = 0;
        URLSpan[] urlSpans = mutableText.getSpans(spanStart, mutableText.length(), URLSpan.class);

        // With no URL spans the view's text is left untouched.
        if (urlSpans.length > 0) {
            for (URLSpan urlSpan : urlSpans) {
                // The URL is read before the span is removed so the click handler keeps it.
                final String url = urlSpan.getURL();
                int start = mutableText.getSpanStart(urlSpan);
                int end = mutableText.getSpanEnd(urlSpan);
                int flags = mutableText.getSpanFlags(urlSpan);
                // Removing first leaves only the new span on that range.
                mutableText.removeSpan(urlSpan);

                mutableText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        LinkOpener.openLink(widget.getContext(), url);
                    }
                }, start, end, flags);
            }
            // The spans were changed on the builder, not on the view, so the text must be set
            // again for them to take effect.
            textView.setText(mutableText);
        }
    }
}
