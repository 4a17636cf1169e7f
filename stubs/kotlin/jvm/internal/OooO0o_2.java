// Stand-in for the program's hidden-string decoder: it decodes nothing and returns the empty string.
package kotlin.jvm.internal;

public final class OooO0o_2 {
    private OooO0o_2() {}

    public static String OooOOO0(byte[] data, byte[] key) {
        return "";
    }
}
