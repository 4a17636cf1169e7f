package im.crisp.client.internal.markdown3;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;

/**
 * Extension that adds support for <code>__</code> markdown text syntax.
 * <p>
 * <code>__underlined text__</code> → <code>underlined text</code>
 *
 * @see org.commonmark.Extension
 */
final class UnderlineExtension implements Parser.ParserExtension {

    public UnderlineExtension() {
    }

    public static Extension create() {
        return new UnderlineExtension();
    }

    @Override
    public void extend(final Parser.Builder parserBuilder) {
        // Registering this processor claims the underscore character, so it takes over underscore
        // handling from the default parser processor.
        final UnderscoreDelimiterProcessor processor = new UnderscoreDelimiterProcessor();
        parserBuilder.customDelimiterProcessor(processor);
    }
}
