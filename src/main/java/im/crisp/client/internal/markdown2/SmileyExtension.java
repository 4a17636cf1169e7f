/*
 * Parser extension that always installs MarkdownFactory on the builder and, only when constructed
 * with enabled set, also adds an ImageLinkWrapper to a collection held by that builder.
 */
package im.crisp.client.internal.markdown2;

import im.crisp.client.internal.image.ImageLinkWrapper;

import oOO00O.OooO0o_2;
import oOO00O.OooO_2;

final class SmileyExtension implements OooO_2 {

    private final boolean enabled;

    private SmileyExtension(boolean enabled) {
        this.enabled = enabled;
    }

    public static o0O0ooO.OooO00o_2 create(boolean enabled) {
        return new SmileyExtension(enabled);
    }

    @Override
    public void extend(OooO0o_2 builder) {
        builder.OooO0o0 = new MarkdownFactory();
        if (enabled) {
            builder.OooO0OO.add(new ImageLinkWrapper());
        }
    }
}
