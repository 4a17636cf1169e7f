/*
 * Assembles a markdown renderer from a fixed list of plugins and themes derived from a link color
 * and the screen density. The plugin list is wrapped, and the list held by that wrapper drives all
 * later work. For each plugin in that list, five configure hooks run against shared builders for
 * the parser, theme, configuration, visitors and span factories. Configuration slots that no
 * plugin filled get defaults. The builders are then turned into a render context, a visitor
 * pipeline and a node-renderer list. These go into the returned renderer, which yields SPANNABLE
 * text.
 */
package im.crisp.client.internal.markdown;

import OooOoOO.oOO00O_2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.OooOO0_2;
import com.google.common.reflect.o0OOO0o_2;

import im.crisp.client.internal.link.LinkMovementPlugin;
import im.crisp.client.internal.markdown2.SmileyPlugin;
import im.crisp.client.internal.markdown3.ImagePlugin;

import io.noties.markwon.image.OooO_2;
import io.noties.markwon.image.Oooo0_2;
import io.noties.markwon.image.o0OoOo0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o000o00O.OooO00o_2;
import o000o00O.OooO0OO_2;

import o000o00o.o0ooOOo_2;
import o000o00o.oo000o;

import o000o0O.o0000Ooo;

import o000o0oo.o00O0O_2;

import o000oOoo.o00oO0o;

import app.parcel.creators.OooOOO0_2;

import oOO00O.OooO0o_2;

import org.commonmark.internal.OooOO0O_2;

/**
 * Factory which builds the markdown renderer used by Crisp, with its image, smiley, link and
 * themed plugins registered.
 *
 * @see #createRenderer(Context, View, int, int)
 */
public final class MarkdownFactory {

    /**
     * Create the markdown renderer used by Crisp.
     * <p>
     * The returned renderer produces {@link TextView.BufferType#SPANNABLE} text.
     *
     * @param context       A {@link Context} used to obtain the display density and passed to plugins.
     * @param textView      View passed to {@link LinkMovementPlugin}.
     * @param linkColor     Color passed to {@link SmileyPlugin} and {@link ThemedMarkdownPlugin},
     *                      also used to tint the theme created here.
     * @param codeTextSize  Second color passed to {@link ThemedMarkdownPlugin}.
     * @return The renderer which Crisp uses.
     */
    public static OooO0OO_2 createRenderer(@NonNull final Context context,
                                           @NonNull final View textView,
                                           @ColorInt final int linkColor,
                                           @ColorInt final int codeTextSize) {
        // The RGB channels are split out so that translucent variants of the link color can be
        // rebuilt below with new alpha values.
        int red = Color.red(linkColor);
        int green = Color.green(linkColor);
        int blue = Color.blue(linkColor);
        // Each dp size below is converted as dp * density + 0.5 and then truncated, which rounds
        // to the nearest pixel; for example, 4dp at density 2.75 gives 11.5, which becomes 11px.
        float density = context.getResources().getDisplayMetrics().density;

        o0000Ooo baseTheme = new o0000Ooo();
        baseTheme.OooO0OO = -1;
        baseTheme.OooO00o = (int) (4 * density + 0.5f);
        baseTheme.OooO0OO = (int) (1 * density + 0.5f);
        // The three theme colors share the link color's RGB at alpha 0 (fully clear), 38 (about
        // 15%) and 64 (about 25%).
        baseTheme.OooO0Oo = Color.argb(0, red, green, blue);
        baseTheme.OooO0o0 = Color.argb(38, red, green, blue);
        baseTheme.OooO0O0 = Color.argb(64, red, green, blue);

        // This second theme receives the same five int values as baseTheme. Because they are
        // copied by value, any later change to baseTheme does not reach it.
        o0000Ooo imageBlockQuoteTheme = new o0000Ooo();
        imageBlockQuoteTheme.OooO00o = baseTheme.OooO00o;
        imageBlockQuoteTheme.OooO0O0 = baseTheme.OooO0O0;
        imageBlockQuoteTheme.OooO0OO = baseTheme.OooO0OO;
        imageBlockQuoteTheme.OooO0Oo = baseTheme.OooO0Oo;
        imageBlockQuoteTheme.OooO0o0 = baseTheme.OooO0o0;

        ArrayList<OooO00o_2> markdownPlugins = new ArrayList<>(3);
        markdownPlugins.add(ImagePlugin.create());
        markdownPlugins.add(SmileyPlugin.createWithSize(context, linkColor));
        markdownPlugins.add(LinkMovementPlugin.create(textView));
        markdownPlugins.add(new oo000o());
        markdownPlugins.add(new o0OoOo0());
        markdownPlugins.add(ThemedMarkdownPlugin.create(context, linkColor, codeTextSize));
        markdownPlugins.add(new o00O0O_2());
        markdownPlugins.add(new o0OoOo0(imageBlockQuoteTheme));

        if (markdownPlugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }

        // Every plugin is passed once to OooO0Oo on the wrapper. Afterwards the wrapper's own
        // OooO0OO list, not markdownPlugins, is what gets configured and returned.
        o0OOO0o_2 markdownPluginsCollection = new o0OOO0o_2(markdownPlugins);
        for (OooO00o_2 markdownPlugin : markdownPlugins) {
            markdownPluginsCollection.OooO0Oo(markdownPlugin);
        }

        ArrayList<OooO00o_2> sortedPlugins = (ArrayList<OooO00o_2>) markdownPluginsCollection.OooO0OO;

        OooO0o_2 markdownBuilder = new OooO0o_2();

        float density_ = context.getResources().getDisplayMetrics().density;
        // Default sizes are 8dp, 24dp, 4dp and 1dp, plus 1dp and 4dp for the last two fields.
        // Plugins may overwrite them in the loop below.
        o0ooOOo_2 defaultTheme = new o0ooOOo_2();
        defaultTheme.OooOO0O = -1;
        defaultTheme.OooOO0o = -1;
        defaultTheme.OooOO0 = (int) (8 * density_ + 0.5f);
        defaultTheme.OooO0O0 = (int) (24 * density_ + 0.5f);
        defaultTheme.OooO0OO = (int) (4 * density_ + 0.5f);
        defaultTheme.OooO0o0 = (int) (1 * density_ + 0.5f);
        defaultTheme.OooOO0O = (int) (1 * density_ + 0.5f);
        defaultTheme.OooOO0o = (int) (4 * density_ + 0.5f);

        final o000o00O.OooO0o_2 configurationBuilder = new o000o00O.OooO0o_2();
        final oOO00O_2 visitorRegistryBuilder = new oOO00O_2(4);
        final oOO00O_2 spanFactoryRegistryBuilder = new oOO00O_2(3);
        // Plugins run in list order against the same builders, so a later plugin that writes a
        // field overwrites an earlier plugin's value.
        for (OooO00o_2 markdownPlugin : sortedPlugins) {
            markdownPlugin.configureParser(markdownBuilder);
            markdownPlugin.configureTheme(defaultTheme);
            markdownPlugin.configureConfiguration(configurationBuilder);
            markdownPlugin.configureVisitor(visitorRegistryBuilder);
            markdownPlugin.configureSpansFactory(spanFactoryRegistryBuilder);
        }
        // The theme holder is created only after every configureTheme hook has run, so it takes
        // the theme with all plugin changes applied.
        final o000o00o.o0OOO0o_2 themeHolder = new o000o00o.o0OOO0o_2(defaultTheme);

        // The span factory registry's map is wrapped read-only before it goes into the
        // configuration.
        final Map builtSpanFactories = Collections.unmodifiableMap(spanFactoryRegistryBuilder.OooO00o);
        final OooOO0_2 spanFactoryMap = new OooOO0_2(builtSpanFactories);

        // Theme and span factories are always set here. Each of the following slots receives a
        // default only when it is still null, so a value set by a plugin (ThemedMarkdownPlugin
        // sets OooO0o) is kept.
        configurationBuilder.OooO00o = themeHolder;
        configurationBuilder.OooO0oO = spanFactoryMap;
        if (configurationBuilder.OooO0O0 == null) {
            configurationBuilder.OooO0O0 = new OooO_2();
        }

        if (configurationBuilder.OooO0OO == null) {
            configurationBuilder.OooO0OO = new o00oO0o();
        }

        if (configurationBuilder.OooO0Oo == null) {
            configurationBuilder.OooO0Oo = new o0OOO0o.OooO0OO_2(27);
        }

        if (configurationBuilder.OooO0o0 == null) {
            configurationBuilder.OooO0o0 = new com.google.firebase.heartbeatinfo.OooO_2(29);
        }

        if (configurationBuilder.OooO0o == null) {
            configurationBuilder.OooO0o = new Oooo0_2();
        }

        // The finished configuration becomes the render context, which the visitor pipeline
        // receives together with the visitor registry filled in by the plugins.
        o000o00O.OooO_2 renderContext = new o000o00O.OooO_2(configurationBuilder);
        final o000OOoO.OooO0o_2 pipeline = new o000OOoO.OooO0o_2(21, visitorRegistryBuilder, renderContext);
        final com.google.firebase.messaging.o00O0O_2 rendererBuilder = new com.google.firebase.messaging.o00O0O_2();

        // The renderer list holds the parser builder's own entries first, then one entry for each
        // class in its OooO0Oo set, looked up in the static OooOO0O_2.OooOOo0 map.
        ArrayList builtNodeRenderers = markdownBuilder.OooO00o;
        Set otherNodeTypes = markdownBuilder.OooO0Oo;
        LinkedHashSet nodeTypesByClass = OooOO0O_2.OooOOOo;

        ArrayList allRenderers = new ArrayList<>();
        allRenderers.addAll(builtNodeRenderers);
        for (Class builtNodeType : (Set<Class>) otherNodeTypes) {
            Object renderer = OooOO0O_2.OooOOo0.get(builtNodeType);
            allRenderers.add(renderer);
        }
        rendererBuilder.OooO00o = allRenderers;

        // An o00oO0o instance stands in when the parser builder holds nothing in OooO0o0.
        oOO00O.OooO0OO_2 actualPluginHost = markdownBuilder.OooO0o0;
        if (actualPluginHost == null) {
            actualPluginHost = new o00oO0o();
        }
        rendererBuilder.OooO0OO = actualPluginHost;
        rendererBuilder.OooO0Oo = markdownBuilder.OooO0OO;
        rendererBuilder.OooO0O0 = markdownBuilder.OooO0O0;
        // The host receives the builder's OooO0O0 value paired with an empty map.
        actualPluginHost.OooO00o(new OooOOO0_2(markdownBuilder.OooO0O0, Collections.emptyMap()));

        // The plugin list handed to the renderer is a read-only view, so callers cannot add or
        // remove plugins through it.
        final List<OooO00o_2> unmodifiablePlugins = Collections.unmodifiableList(sortedPlugins);
        return new o000o00O.OooOO0_2(TextView.BufferType.SPANNABLE, rendererBuilder, pipeline, unmodifiablePlugins);
    }

}
