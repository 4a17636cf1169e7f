/*
 * Wraps one pending callback delivery as a Runnable so an executor can run it later; the stored
 * kind decides whether the payload is handed on as a response or as a throwable.
 */
package retrofit2;

public final class OooO00o_2 implements Runnable {
    public final int OooO00o;
    public final Callback OooO0OO;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 OooO0O0;
    public final Object OooO0Oo;

    /**
     * The payload is kept untyped and only cast in run, so a kind that does not match its payload
     * fails there with a ClassCastException.
     */
    public OooO00o_2(DefaultCallAdapterFactory$ExecutorCallbackCall$1 defaultCallAdapterFactory$ExecutorCallbackCall$1, Callback callback, Object response, int i) {
        this.OooO00o = i;
        this.OooO0O0 = defaultCallAdapterFactory$ExecutorCallbackCall$1;
        this.OooO0OO = callback;
        this.OooO0Oo = response;
    }

    @Override
    public final void run() {
        // Kind 0 delivers a response, any other kind delivers a failure.
        switch (this.OooO00o) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.OooO0O0(this.OooO0O0, this.OooO0OO, (Response) this.OooO0Oo);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.OooO00o(this.OooO0O0, this.OooO0OO, (Throwable) this.OooO0Oo);
                return;
        }
    }
}
