/*
 * Renders an OooOo_2 node as an image span. The children's text is written first. Then the spans
 * from the factory looked up under VideoImage.class are applied over that text, with the
 * destination, inline and video flags stored in the render properties. Without a registered
 * factory, only the children are rendered.
 */
package im.crisp.client.internal.image;

import OooOO0o.OooOOO0_2;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.o00O0O_2;

import o000o00O.OooOOOO_2;
import o000o00O.OooO_2;
import o000o00O.OooOo00_2;
import o000o00O.Oooo0_2;

import o00O00O.OooOo_2;
import o00O00O.o00Oo0_2;

public class ImageNodeVisitor implements OooOOOO_2 {

    public void renderImage(@NonNull OooOo00_2 ctx, @NonNull OooOo_2 link) {
        o00O0O_2 visitor = (o00O0O_2) ctx;
        final Oooo0_2 spanFactory = (Oooo0_2) ((OooO_2) visitor.OooO00o).OooO0oO.OooO00o.get(VideoImage.class);
        // if no span factory found, simply visit children
        if (spanFactory == null) {
            visitor.OooOO0o(link);
            return;
        }
        // Text length before the children are visited. The spans are applied starting at this
        // offset, and an unchanged length means the node added no text.
        final int length = visitor.OooO0oo();
        visitor.OooOO0o(link);

        // in case no text was appended, let's add a placeholder character so we can render an empty image
        if (length == visitor.OooO0oo()) {
            ((o000o00O.o00O0O_2) visitor.OooO0OO).OooO00o('\uFFFC');
        }

        // True when the node sits inside an Oooo0_2, which is how ImageLinkWrapper arranges
        // wrapped links.
        final boolean inline = link.getParent() instanceof o00O00O.Oooo0_2;
        final OooO_2 configuration = (OooO_2) visitor.OooO00o;
        final String destination = link.getDestination();
        final OooOOO0_2 renderProps = (OooOOO0_2) visitor.OooO0O0;
        io.noties.markwon.image.OooOOOO_2.OooO00o.OooO0O0(renderProps, destination);
        io.noties.markwon.image.OooOOOO_2.OooO0O0.OooO0O0(renderProps, inline);
        // Null, since ImageSpanFactory throws when this property holds a value.
        io.noties.markwon.image.OooOOOO_2.OooO0OO.OooO0O0(renderProps, null);
        final boolean isVideo = (link instanceof VideoImage && ((VideoImage) link).isVideo());
        ImageKeys.VIDEO_KEY.OooO0O0(renderProps, isVideo);

        visitor.OooO(length, spanFactory.getSpans(configuration, renderProps));
    }

    @Override
    public void visit(@NonNull OooOo00_2 ctx, @NonNull o00Oo0_2 node) {
        renderImage(ctx, (OooOo_2) node);
    }
}
