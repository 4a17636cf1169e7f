/*
 * Adds image handling and colors to the shared markdown builders. It registers one span factory
 * and one visitor for both OooOo_2 and VideoImage nodes, and it replaces the configuration's size
 * resolver. It writes two colors from its arguments, plus a 20%-alpha copy of the link color, into
 * the theme.
 */
package im.crisp.client.internal.markdown;

import OooOoOO.oOO00O_2;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import im.crisp.client.internal.image.ImageNodeVisitor;
import im.crisp.client.internal.image.ImageSizeResolver;
import im.crisp.client.internal.image.ImageSpanFactory;
import im.crisp.client.internal.image.VideoImage;

import java.lang.ref.WeakReference;

import o000o00O.OooO00o_2;
import o000o00O.OooO0o_2;
import o000o00O.OooOOO0_2;
import o000o00O.OooOOO_2;

import o000o00o.o0ooOOo_2;

import o00O00O.OooOo_2;

/**
 * Markwon plugin which registers {@link ImageSizeResolver}, {@link ImageSpanFactory} and
 * {@link ImageNodeVisitor} for image and {@link VideoImage} nodes and applies the given
 * colors to the theme.
 *
 * @see MarkdownFactory#createRenderer(Context, android.view.View, int, int)
 */
public final class ThemedMarkdownPlugin extends OooO00o_2 {

    /**
     * Weak reference to the {@link Context} which is passed to {@link ImageSpanFactory}.
     */
    private final WeakReference<Context> contextRef;

    /**
     * Color given as link color.
     */
    @ColorInt
    private final int textColor;

    /**
     * Second color given to the plugin.
     */
    @ColorInt
    private final int codeBackgroundColor;

    /**
     * Link color at 20% alpha.
     */
    @ColorInt
    private final int codeColor;

    /**
     * The second argument is stored unchanged in codeBackgroundColor. The link color is stored
     * twice: once as given in textColor, and once made translucent in codeColor.
     */
    public ThemedMarkdownPlugin(@NonNull final Context context,
                                @ColorInt final int linkColor,
                                @ColorInt final int codeColor) {
        this.contextRef = new WeakReference<>(context);
        this.textColor = linkColor;
        this.codeBackgroundColor = codeColor;
        // 0x33 is 51 of 255, about 20% alpha; for example, a link color of 0xFF1972F5 becomes
        // 0x331972F5.
        this.codeColor = Color.argb(0x33,
                Color.red(linkColor),
                Color.green(linkColor),
                Color.blue(linkColor)
        );
    }

    @NonNull
    public static ThemedMarkdownPlugin create(@NonNull final Context context) {
        // -1 is the color int 0xFFFFFFFF, opaque white, so codeColor becomes 0x33FFFFFF.
        return new ThemedMarkdownPlugin(context, -1, -1);
    }

    @NonNull
    public static ThemedMarkdownPlugin create(@NonNull final Context context,
                                              @ColorInt final int linkColor,
                                              @ColorInt final int codeColor) {
        return new ThemedMarkdownPlugin(context, linkColor, codeColor);
    }

    @Override
    public void configureConfiguration(@NonNull OooO0o_2 builder) {
        builder.OooO0o = new ImageSizeResolver();
    }

    @Override
    public void configureSpansFactory(@NonNull OooOOO0_2 builder) {
        // The context is read from a weak reference, so this can pass null if the context has
        // already been collected.
        final ImageSpanFactory spanFactory = new ImageSpanFactory(contextRef.get());
        final oOO00O_2 registry = (oOO00O_2) builder;
        // The same factory instance serves both node classes.
        registry.OooO0O0(OooOo_2.class, spanFactory);
        registry.OooO0O0(VideoImage.class, spanFactory);
    }

    @Override
    public void configureTheme(@NonNull o0ooOOo_2 builder) {
        // Setting OooOO0O to 0 overwrites the value the builder already carries, such as the 1dp
        // default from MarkdownFactory.
        builder.OooOO0O = 0;
        builder.OooO00o = codeBackgroundColor;
        builder.OooO0Oo = codeColor;
        builder.OooO0o = textColor;
        builder.OooO0oo = codeColor;
        builder.OooO0oO = textColor;
        builder.OooO = codeColor;
    }

    @Override
    public void configureVisitor(@NonNull OooOOO_2 builder) {
        // A single visitor instance is registered for both node classes.
        final ImageNodeVisitor imageNodeVisitor = new ImageNodeVisitor();
        final oOO00O_2 registry = (oOO00O_2) builder;

        registry.OooO00o(OooOo_2.class, imageNodeVisitor);
        registry.OooO00o(VideoImage.class, imageNodeVisitor);
    }

}
