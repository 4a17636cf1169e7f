package im.crisp.client.internal.colorspan;

import o000o00O.OooOo_2;

/**
 * Keys used to put and fetch color attributes, read by {@link ColorSpanFactory}.
 */
public abstract class ColorSpanKeys {

    /**
     * Attribute key of the color.
     */
    public static final OooOo_2 COLOR_KEY = new OooOo_2("color");

    /**
     * Protect constructor since it is a keys class.
     */
    private ColorSpanKeys() {
    }

}
