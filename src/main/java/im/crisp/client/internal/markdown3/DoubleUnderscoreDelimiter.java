/*
 * Marks a run of inline nodes wrapped in __ delimiters; the delimiter processor moves the enclosed
 * nodes under it, and both getters return the same two-character string.
 */
package im.crisp.client.internal.markdown3;

import org.commonmark.node.CustomNode;

/**
 * Custom delimiter class for <code>__</code> syntax.
 *
 * @see org.commonmark.node.CustomNode
 */
final class DoubleUnderscoreDelimiter extends CustomNode {

    private static final String DELIMITER = "__";

    public DoubleUnderscoreDelimiter() {
    }

    public String getOpeningDelimiter() {
        return DELIMITER;
    }

    public String getClosingDelimiter() {
        return DELIMITER;
    }
}
