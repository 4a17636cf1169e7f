/*
 * Walks a node tree and puts each OooOo_2 node it reaches under a new Oooo0_2 made from that
 * node's destination and title, unless its parent is already an Oooo0_2. The wrapper takes the
 * node's old place among its siblings, or is appended to the parent when the node had no siblings.
 */
package im.crisp.client.internal.image;

import o00O00O.OooOo_2;
import o00O00O.Oooo0_2;
import o00O00O.o00Oo0_2;

public final class ImageLinkWrapper {
    /**
     * Returns the wrapper, or the node itself when no wrapping was needed.
     */
    private o00Oo0_2 wrapImageInLink(o00Oo0_2 node) {
        o00Oo0_2 parent = node.getParent();
        o00Oo0_2 nextNode = node.getNext();
        o00Oo0_2 prevNode = node.getPrevious();
        if (!(parent instanceof Oooo0_2)) {
            /*
             * Don't perform wrapping if `node` is already enclosed in an image node.
             */
            OooOo_2 link = (OooOo_2) node;
            String destination = link.getDestination();
            String title = link.getTitle();
            o00Oo0_2 imgNode = new Oooo0_2(destination, title);
            if (prevNode != null) {
                prevNode.insertAfter(imgNode);
            }
            if (nextNode != null) {
                nextNode.insertBefore(imgNode);
            }
            imgNode.appendChild(node); // Wrapping
            if (prevNode == null && nextNode == null && parent != null) {
                parent.appendChild(imgNode);
            }
            return imgNode;
        }
        return node;
    }

    // Walks the children first, then the node itself, then its following siblings
    public o00Oo0_2 process(o00Oo0_2 node) {
        o00Oo0_2 childNode = node.getFirstChild();
        if (childNode != null) {
            process(childNode);
        }
        if (node instanceof OooOo_2) {
            // Reassigned so the sibling walk below continues from the wrapper's next sibling.
            node = wrapImageInLink(node);
        }
        o00Oo0_2 nextNode = node.getNext();
        if (nextNode != null) {
            process(nextNode);
        }
        return node;
    }
}
