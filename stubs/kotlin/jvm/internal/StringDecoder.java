// Stand-in for the program's hidden-string decoder under its second name: returns the empty string.
package kotlin.jvm.internal;

public final class StringDecoder {
    private StringDecoder() {}

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
