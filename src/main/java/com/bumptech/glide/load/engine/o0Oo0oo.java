/*
 * Wraps an Iterable and picks its iterator from the kind given to the constructor: kind 0 uses the
 * delegate's own iterator, and other kinds wrap this object.
 */
package com.bumptech.glide.load.engine;

import java.util.ArrayList;
import java.util.Iterator;

public final class o0Oo0oo implements Iterable {
   public final int OooO00o;
   public final Iterable OooO0O0;

   public o0Oo0oo(Iterable delegate, int kind) {
      this.OooO00o = kind;
      this.OooO0O0 = delegate;
   }

   @Override
   public final Iterator iterator() {
      switch (this.OooO00o) {
         case 0:
            // The delegate must be an ArrayList here; any other type throws ClassCastException.
            return ((ArrayList)this.OooO0O0).iterator();
         default:
            return new com.google.common.base.o00Oo0_2(this);
      }
   }
}
