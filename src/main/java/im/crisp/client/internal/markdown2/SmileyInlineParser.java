/*
 * Extends the base inline parser so that a '$' can start a custom node, either a video link or a
 * run of colored text. parseInline calls parseSmiley only when the current character is '$', and
 * falls back to the base parser whenever that returns null. getSpecialCharacters adds '$' to the
 * base set so the parser stops on it at all.
 */
package im.crisp.client.internal.markdown2;

import android.graphics.Color;

import im.crisp.client.internal.colorspan.ColorNode;
import im.crisp.client.internal.markdown.BaseInlineParser;
import im.crisp.client.internal.video.VideoLink;

import java.util.BitSet;
import java.util.regex.Matcher;

import o00O00O.o00Oo0_2;
import o00O00O.o0OOO0o_2;

/**
 * An inline parser that parses Crisp's custom markdown nodes (video links and color tags)
 * and delegates the other nodes to the base parser.
 */
final class SmileyInlineParser extends BaseInlineParser {
    public SmileyInlineParser(oOO00O.OooO0O0_2 context) {
        super(context);
    }

    private o00Oo0_2 parseSmiley() {
        // The starting position is saved so that every path not returning a node can restore it
        // below.
        int index = this.index;
        String videoMatch = match(VideoLink.PATTERN);
        if (videoMatch != null) {
            Matcher matcher = VideoLink.PATTERN.matcher(videoMatch);
            if (matcher.find()) {
                String providerName = matcher.group(1);
                String videoId = matcher.group(2);
                String url = matcher.group(3);
                // If any group is null, the color pattern is not tried; control reaches the
                // restore and null is returned.
                if (providerName != null && videoId != null && url != null) {
                    return VideoLink.toNode(new VideoLink(providerName, videoId, url));
                }
            }
        } else {
            // The color pattern is tried only when the video pattern did not match at all.
            String colorMatch = match(ColorNode.COLOR_PATTERN);
            if (colorMatch != null) {
                Matcher matcher = ColorNode.COLOR_PATTERN.matcher(colorMatch);
                if (matcher.find()) {
                    String hexColor = matcher.group(1);
                    String contents = matcher.group(2);

                    if (hexColor != null && contents != null) {
                        try {
                            // An unparsable color makes parseColor throw IllegalArgumentException;
                            // the catch falls through to the restore, leaving the text to the base
                            // parser.
                            int colorInt = Color.parseColor(hexColor);
                            o00Oo0_2 colorNode = new ColorNode(colorInt);
                            colorNode.appendChild(new o0OOO0o_2(contents));
                            return colorNode;

                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                }
            }
        }
        // Restoring the saved position lets super.parseInline start again at the '$' after a
        // failed attempt.
        this.index = index;
        return null;
    }

    @Override
    public BitSet getSpecialCharacters(BitSet bitSet) {
        BitSet spef = super.getSpecialCharacters(bitSet);
        spef.set(0x24); // $
        return spef;
    }

    @Override
    public o00Oo0_2 parseInline(o00Oo0_2 previous) {
        o00Oo0_2 smiley = null;
        final char c = peek();
        if (c == '$') {
            smiley = parseSmiley();
        }
        return smiley == null ? super.parseInline(previous) : smiley;
    }
}
