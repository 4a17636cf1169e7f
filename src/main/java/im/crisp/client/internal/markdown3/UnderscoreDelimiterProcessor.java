package im.crisp.client.internal.markdown3;

import org.commonmark.node.Node;
import org.commonmark.node.Text;

import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Custom delimiter processor for <code>_</code> syntax.
 * <p>
 * Used
 * <ul>
 *     <li>to skip single terms underlined;</li>
 *     <li>to grab multiple terms to be underlined.</li>
 * <ul>
 *
 * @see org.commonmark.parser.delimiter.DelimiterProcessor
 */
final class UnderscoreDelimiterProcessor implements DelimiterProcessor {

    private static final char DELIMITER = '_';

    public UnderscoreDelimiterProcessor() {
    }

    @Override
    public char getOpeningCharacter() {
        return DELIMITER;
    }

    @Override
    public char getClosingCharacter() {
        return DELIMITER;
    }

    @Override
    public int getMinLength() {
        // Runs shorter than two underscores are not handled here, so a single underscore stays
        // literal text.
        return 2;
    }

    /**
     * @return used as <code>_</code> count.
     *
     * @see org.commonmark.parser.delimiter.DelimiterProcessor#getDelimiterUse(DelimiterRun, DelimiterRun)
     */
    @Override
    public int getDelimiterUse(final DelimiterRun opener, final DelimiterRun closer) {
        // Always consumes two underscores per side, e.g. a run of four closes two nested pairs.
        return 2;
    }

    @Override
    public void process(final Text opener, final Text closer, final int delimitersUsed) {
        // Only a use of exactly two underscores builds a node; any other count leaves the text
        // untouched.
        if (delimitersUsed == 2) {
            final DoubleUnderscoreDelimiter delimiter = new DoubleUnderscoreDelimiter();
            Node node = opener.getNext();
            // Each sibling between the two delimiter texts is moved under the new node; the next
            // sibling is read first because appendChild unlinks the node from its old position.
            while (node != null && node != closer) {
                final Node next = node.getNext();
                delimiter.appendChild(node);
                node = next;
            }
            opener.insertAfter(delimiter);
        }
    }
}
