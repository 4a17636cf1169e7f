/*
 * Plugin that connects the smiley and color handling to the markdown pipeline. configureParser
 * installs SmileyExtension, whose factory yields the '$' inline parser; configureSpansFactory maps
 * ColorNode to a ColorSpanFactory, and configureVisitor maps ColorNode to SpanVisitor, which comes
 * back into renderSmiley. configure registers the single SmileyTextListener, which adds smiley
 * image spans as text is added. processMarkdown writes the trimmed markdown length into that
 * listener before delegating, so it must run before rendering for the size choice to use the
 * current message.
 */
package im.crisp.client.internal.markdown2;

import OooOoOO.oOO00O_2;

import android.content.Context;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.google.common.reflect.o0OOO0o_2;
import com.google.firebase.messaging.o00O0O_2;

import im.crisp.client.internal.colorspan.ColorNode;
import im.crisp.client.internal.colorspan.ColorSpanFactory;
import im.crisp.client.internal.colorspan.ColorSpanKeys;
import im.crisp.client.internal.link.LinkClickResolver;
import im.crisp.client.internal.smiley.Smiley;
import im.crisp.client.internal.smiley.SmileySpan;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import o000o00O.OooO0o_2;
import o000o00O.OooOO0O_2;
import o000o00O.OooOOO0_2;
import o000o00O.OooOOO_2;
import o000o00O.OooOo00_2;
import o000o00O.OooOo_2;
import o000o00O.o000oOoO_2;

import o000o00o.o00Ooo_2;
import o000o00o.oo000o;

public final class SmileyPlugin extends o000o00O.OooO00o_2 {
    /**
     * One listener per plugin, created in the constructor and registered in configure; it is also
     * the holder of the size shared with processMarkdown.
     */
    private final SmileyTextListener listener;
    private final boolean smileysEnabled;
    /**
     * Stays -1 when the plugin is built by create or createWithEnabled; it is passed unchanged to
     * ColorSpanFactory.
     */
    private int iconSize;

    private SmileyPlugin(@NonNull Context context, int iconSize, boolean smileysEnabled) {
        listener = new SmileyTextListener(context);
        this.iconSize = iconSize;
        this.smileysEnabled = smileysEnabled;
    }

    /**
     * Public entry used by SpanVisitor for each ColorNode.
     */
    public static void attachSmileys(o00O0O_2 visitor, ColorNode colorNode) {
        renderSmiley(visitor, colorNode);
    }

    @NonNull
    public static SmileyPlugin create(@NonNull Context context) {
        // No size is given here, so -1 is passed and smileys are left disabled.
        return new SmileyPlugin(context, -0x1, false);
    }

    @Override
    public void configure(@NonNull OooOO0O_2 registry) {
        o0OOO0o_2 registryImpl = (o0OOO0o_2) registry;
        registerListener((oo000o) registryImpl.OooO0oO());
    }

    @Override
    public void configureConfiguration(@NonNull OooO0o_2 builder) {
        builder.OooO0Oo = new LinkClickResolver();
    }

    @Override
    public void configureParser(@NonNull oOO00O.OooO0o_2 builder) {
        // smileysEnabled decides whether SmileyExtension also adds the ImageLinkWrapper.
        builder.OooO00o(Collections.singleton(SmileyExtension.create(smileysEnabled)));
    }

    @Override
    public void configureSpansFactory(@NonNull OooOOO0_2 builder) {
        int i = iconSize;
        ColorSpanFactory colorSpanFactory = new ColorSpanFactory(i);

        oOO00O_2 spansFactory = (oOO00O_2) builder;
        spansFactory.OooO0O0(ColorNode.class, colorSpanFactory);
    }

    @Override
    public void configureVisitor(@NonNull OooOOO_2 builder) {
        oOO00O_2 visitor = (oOO00O_2) builder;
        SpanVisitor smileyVisitor = new SpanVisitor();
        visitor.OooO00o(ColorNode.class, smileyVisitor);
    }

    @Override
    @NonNull
    public String processMarkdown(@NonNull String markdown) {
        // A message that is only ":)" trims to length 2; the matched face is also 2 characters, so
        // getSmileySpans picks the LARGE size for it.
        SmileyTextListener.updateSize(listener, markdown.trim().length());
        return super.processMarkdown(markdown);
    }

    @NonNull
    public static SmileyPlugin createWithSize(@NonNull Context context, int iconSize) {
        return new SmileyPlugin(context, iconSize, false);
    }

    @NonNull
    public static SmileyPlugin createWithSizeAndEnabled(@NonNull Context context, int iconSize, boolean smileysEnabled) {
        return new SmileyPlugin(context, iconSize, smileysEnabled);
    }

    @NonNull
    public static SmileyPlugin createWithEnabled(@NonNull Context context, boolean smileysEnabled) {
        return new SmileyPlugin(context, -0x1, smileysEnabled);
    }

    private void registerListener(oo000o registry) {
        SmileyTextListener listener = this.listener;
        registry.OooO00o.add(listener);
    }

    private static void renderSmiley(OooOo00_2 renderer, ColorNode colorNode) {
        o00O0O_2 visitor = (o00O0O_2) renderer;

        // The value read here is captured before the node's children are visited and handed back
        // with the node at the end; the color is stored under COLOR_KEY between those steps.
        int length = visitor.OooO0oo();
        visitor.OooOO0o(colorNode);
        OooOo_2 key = ColorSpanKeys.COLOR_KEY;
        Integer color = colorNode.getColor();
        key.OooO0O0((OooOO0o.OooOOO0_2) visitor.OooO0O0, color);
        visitor.OooOO0(colorNode, length);
    }

    public static final class SmileyTextListener implements o00Ooo_2 {

        private final WeakReference<Context> context;
        /**
         * Trimmed length of the markdown last passed to processMarkdown; it is 0 until that first
         * call.
         */
        private int size;

        private SmileyTextListener(@NonNull Context context) {
            this.context = new WeakReference<>(context);
        }

        public static void updateSize(SmileyTextListener listener, int size) {
            listener.setSize(size);
        }

        @Override
        public void onTextAdded(@NonNull OooOo00_2 visitor, @NonNull String text, int index) {
            o00O0O_2 renderer = (o00O0O_2) visitor;
            o000o00O.o00O0O_2 builder = (o000o00O.o00O0O_2) renderer.OooO0OO;
            Context context = this.context.get();
            // The context is held weakly; once it has been collected, this text gets no smiley
            // spans.
            if (context == null) {
                return;
            }
            List<SmileySpan> smileys = Smiley.getSmileySpans(context, text, size);
            for (SmileySpan smileySpan : smileys) {
                ImageSpan span = smileySpan.getSpan();
                // Offsets from getSmileySpans are relative to text, so index shifts them; a face
                // at 0 to 2 in text added at 10 covers 10 to 12.
                int start = smileySpan.getStart() + index;
                int end = smileySpan.getEnd() + index;
                int flags = smileySpan.getFlags();
                o000oOoO_2 spanInfo = new o000oOoO_2(span, start, end, flags);
                builder.OooO0O0.push(spanInfo);
            }
        }

        private void setSize(int size) {
            this.size = size;
        }
    }
}
