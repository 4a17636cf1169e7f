package im.crisp.client.internal.colorspan;

import java.util.regex.Pattern;

import o00O00O.OooO_2;

/**
 * Markdown node which represents some text wrapped into a color.
 */
public final class ColorNode extends OooO_2 {

    /**
     * Regular expression to match color syntax.
     */
    public static final Pattern COLOR_PATTERN = Pattern.compile("^\\$\\{color\\}\\[(#[a-fA-F0-9]{6})\\]\\(([^\\)]+)\\)");

    /**
     * Which color to wrap text into.
     */
    private final int color;

    /**
     * Create a new color node with given color.
     *
     * @param color Which color this node wraps.
     */
    public ColorNode(final int color) {
        // The color is stored as a raw int with no check, so any alpha-less value turns out fully
        // transparent when used as a color.
        this.color = color;
    }

    /**
     * Fetch which color does this node wrap.
     *
     * @return Wrapped color.
     */
    public int getColor() {
        return color;
    }

    @Override
    public String toStringAttributes() {
        return "color=" + color;
    }

}
