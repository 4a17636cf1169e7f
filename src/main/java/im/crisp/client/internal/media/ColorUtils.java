package im.crisp.client.internal.media;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ColorUtils {

    /**
     * Converts an RGB channel (0–255) to a normalized float (0.0–1.0)
     */
    public static float normalizeChannel(final int channel) {
        return channel / 255f;
    }

    /**
     * Creates a dynamic state color list based on the given base color.
     * Adjusts the opacity depending on pressed, focused, and hovered states.
     * <ul>
     *   <li><b>Pressed ({@code state_pressed}):</b> 12% opacity</li>
     *   <li><b>Focused ({@code state_focused}):</b> 12% opacity</li>
     *   <li><b>Hovered ({@code state_hovered}):</b> 8% opacity</li>
     *   <li><b>Default:</b> 0% opacity (fully transparent)</li>
     * </ul>
     *
     * @param baseColor The base color to apply opacity adjustments to.
     * @return A {@link ColorStateList} with adjusted alpha values.
     */
    @NonNull
    public static ColorStateList createStateColorList(@ColorInt final int baseColor) {
        final float ALPHA_PRESSED = .12f;
        final float ALPHA_FOCUSED = .12f;
        final float ALPHA_HOVERED = .08f;

        // ColorStateList takes the first state set that matches, so pressed wins over focused and
        // hovered; the empty set must stay last as the fallback.
        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{}
        };

        final int[] colors = new int[]{
                withAlpha(baseColor, ALPHA_PRESSED),
                withAlpha(baseColor, ALPHA_FOCUSED),
                withAlpha(baseColor, ALPHA_HOVERED),
                0
        };

        return new ColorStateList(states, colors);
    }

    @NonNull
    public static ColorStateList createSolidColorList(@ColorInt final int solidColor) {
        // A single empty state set matches every state, so the color is used unconditionally.
        return new ColorStateList(
                new int[][]{new int[]{}},
                new int[]{solidColor}
        );
    }

    /**
     * Returns a new color with the same RGB values but with the specified alpha.
     *
     * @param color The base color (ARGB).
     * @param alpha A float from 0.0 (transparent) to 1.0 (opaque).
     * @return The new color with adjusted alpha.
     */
    @ColorInt
    public static int withAlpha(@ColorInt final int color, final float alpha) {
        // Alpha is rounded, e.g. 0.12 becomes 31 and 0.08 becomes 20; the base color's own alpha
        // is discarded.
        final int alphaByte = alphaToByte(alpha);
        return Color.argb(
                alphaByte,
                Color.red(color),
                Color.green(color),
                Color.blue(color)
        );
    }

    /**
     * Converts a float alpha value (0.0–1.0) into an integer alpha (0–255).
     *
     * @param alpha A float between 0.0f and 1.0f.
     * @return An integer between 0 and 255.
     */
    public static int alphaToByte(final float alpha) {
        // Inputs outside 0 to 1 are not clamped, so the result can fall outside 0 to 255.
        return Math.round(alpha * 255);
    }
}
