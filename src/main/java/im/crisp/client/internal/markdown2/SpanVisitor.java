/*
 * Visits each node it is registered for, which configureVisitor limits to ColorNode, by casting
 * both arguments for SmileyPlugin.attachSmileys.
 */
package im.crisp.client.internal.markdown2;

import com.google.firebase.messaging.o00O0O_2;

import im.crisp.client.internal.colorspan.ColorNode;

import o000o00O.OooOOOO_2;
import o000o00O.OooOo00_2;

import o00O00O.o00Oo0_2;

public final class SpanVisitor implements OooOOOO_2 {
    @Override
    public final void visit(OooOo00_2 visitor, o00Oo0_2 node) {
        SmileyPlugin.attachSmileys((o00O0O_2) visitor, (ColorNode) node);
    }
}
