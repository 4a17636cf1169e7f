/*
 * Gathers parser configuration: block and inline factories, post-processors, a listener and a set
 * of special characters. applyExtensions lets each ParserExtension in a set add to these settings.
 */
package parser.extension;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import im.crisp.client.internal.markdown2.MarkdownFactory;

import org.commonmark.internal.DocumentParser;

import extension.Extension;

public final class ParserSettings {
    public final ArrayList blockFactories = new ArrayList();
    public final ArrayList inlineFactories = new ArrayList();
    public final ArrayList postProcessors = new ArrayList();
    public MarkdownFactory listener;
    /**
     * Starts from the core factory types set held by DocumentParser rather than an empty set.
     */
    public final LinkedHashSet specialChars = DocumentParser.CORE_FACTORY_TYPES;

    public final void applyExtensions(Set extensions) {
        if (extensions == null) {
            // A null set fails at once, while an empty set leaves the settings unchanged.
            throw new NullPointerException("extensions must not be null");
        }
        for (Extension extension : (Set<Extension>) extensions) {
            // Extensions are applied in the set's iteration order, and any that are not
            // ParserExtension are skipped.
            if (extension instanceof ParserExtension) {
                ((ParserExtension) extension).extend(this);
            }
        }
    }
}
