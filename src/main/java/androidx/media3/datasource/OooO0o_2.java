package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

/**
 * Guava Predicate that routes each test to one of three static checks, picked by the selector
 * given to the constructor.
 */
public final class OooO0o_2 implements Predicate {
    public final int OooO00o;

    public OooO0o_2(int selector) {
        this.OooO00o = selector;
    }

    /**
     * Selector 0 expects a Map.Entry and 1 a String, both going to NullFilteringHeadersMap. Any
     * other value tests a String with HttpDataSource.OooO00o.
     */
    @Override
    public final boolean apply(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.OooO00o((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.OooO0O0((String) obj);
            default:
                return HttpDataSource.OooO00o((String) obj);
        }
    }
}
