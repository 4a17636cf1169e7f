/*
 * Abstract binder Stub base, built with a null Stub argument, that carries a SignInCoordinator for
 * subclasses.
 */
package api.internal;

import binder.Stub;

public abstract class AbstractSignInCall extends Stub implements com.google.android.gms.common.api.OooO0OO_2, com.google.android.gms.common.api.OooO0o_2 {
    public SignInCoordinator signInHelper;

    protected AbstractSignInCall() {
        super(null);
    }
}
