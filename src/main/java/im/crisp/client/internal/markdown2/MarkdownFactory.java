/*
 * Supplies the inline parser: each call builds a new SmileyInlineParser around the context it is
 * given.
 */
package im.crisp.client.internal.markdown2;

import app.parcel.creators.OooOOO0_2;

import oOO00O.OooO0OO_2;

/**
 * Factory for the custom inline parser.
 */
public final class MarkdownFactory implements OooO0OO_2 {
    @Override
    public final oOO00O.OooO00o_2 OooO00o(OooOOO0_2 context) {
        return new SmileyInlineParser(context);
    }
}
