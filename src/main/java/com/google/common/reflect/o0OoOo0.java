/*
 * Orders keys by the values they map to in the HashMap, comparing those values with the delegate
 * ordering; a key that is missing from the map, or mapped to null, throws NullPointerException
 * during comparison.
 */
package com.google.common.reflect;

import com.google.common.collect.Ordering;

public final class o0OoOo0 extends Ordering {
    public final Ordering OooO00o;
    public final java.util.HashMap OooO0O0;

    public o0OoOo0(Ordering ordering, java.util.HashMap hashMap) {
        super();
        this.OooO00o = ordering;
        this.OooO0O0 = hashMap;
    }

    @Override
    public final int compare(Object a, Object b) {
        Object v_a = this.OooO0O0.get(a);
        v_a.getClass();
        Object v_b = this.OooO0O0.get(b);
        v_b.getClass();
        return this.OooO00o.compare(v_a, v_b);
    }
}
