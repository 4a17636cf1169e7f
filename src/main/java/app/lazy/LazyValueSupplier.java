/*
 * Provides lazily requested values as a no-argument callback, returning the user helper for kind 0
 * and the config helper for any other kind.
 */
package app.lazy;

import com.pelmelio.helper.ConfigHelper;
import com.pelmelio.helper.UserHelper;

import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UserHelper.getInstance3();
            default:
                return ConfigHelper.getInstance2();
        }
    }
}
