/*
 * Handles DoubleUnderscoreDelimiter nodes during Markwon rendering by casting the node, and the
 * visitor to o00O0O_2, and passing both to ImagePlugin.visitUnderline; any other node type fails
 * the cast.
 */
package im.crisp.client.internal.markdown3;

import com.google.firebase.messaging.o00O0O_2;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

public final class MarkdownVisitor implements MarkwonVisitor.NodeVisitor {

    @Override
    public void visit(MarkwonVisitor visitor, final Node node) {
        final DoubleUnderscoreDelimiter don = (DoubleUnderscoreDelimiter) node;
        ImagePlugin.visitUnderline((o00O0O_2) visitor, don);
    }
}
