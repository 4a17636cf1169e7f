/*
 * Defers a diagnostics report to run(). The callback, a code and its data are captured up front
 * and later handed to one of two ProfileInstaller static methods, chosen by a kind flag.
 */
package androidx.profileinstaller;

/**
 * Forwards a code and its data to the diagnostics callback.
 */
public final class OooO00o_2 implements Runnable {

    public final ProfileInstaller.DiagnosticsCallback OooO0O0;

    public final int OooO0OO;

    public final int OooO00o;

    public final Object OooO0Oo;

    /**
     * The first int is the code that gets passed on, while the last int only picks the target
     * method.
     */
    public OooO00o_2(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj, int i2) {
        this.OooO00o = i2;
        this.OooO0O0 = diagnosticsCallback;
        this.OooO0OO = i;
        this.OooO0Oo = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                Object obj = this.OooO0Oo;
                ProfileInstaller.OooO00o(this.OooO0O0, this.OooO0OO, obj);
                return;
            // Any kind other than 0 goes to ProfileInstaller.OooO0O0 with the same three values.
            default:
                Object obj2 = this.OooO0Oo;
                ProfileInstaller.OooO0O0(this.OooO0O0, this.OooO0OO, obj2);
                return;
        }
    }
}
