/*
 * Supplier whose every get() returns the result of DataSourceBitmapLoader.OooO0O0().
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class OooO0O0_2 implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.OooO0O0();
    }
}
