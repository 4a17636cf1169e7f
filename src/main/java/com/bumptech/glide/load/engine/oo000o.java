/*
 * Holds four OooOoO.Oooo0_2 values and two o00oO0o values from the constructor. It also holds one
 * object built from the number 150 and an o00Ooo_2 that refers to this instance.
 */
package com.bumptech.glide.load.engine;

public final class oo000o {
   public final OooOoO.Oooo0_2 OooO00o;
   public final OooOoO.Oooo0_2 OooO0O0;
   public final OooOoO.Oooo0_2 OooO0OO;
   public final OooOoO.Oooo0_2 OooO0Oo;
   public final o00oO0o OooO0o0;
   public final o00oO0o OooO0o;
   /**
    * Field initialisers run before the constructor body, so o00Ooo_2 receives this before the six
    * fields below are assigned.
    */
   public final OoooO00.OooOOO0_2 OooO0oO = OoooO00.OooOo00_2.OooO00o(150, new o00Ooo_2(this));

   public oo000o(
      OooOoO.Oooo0_2 first,
      OooOoO.Oooo0_2 second,
      OooOoO.Oooo0_2 third,
      OooOoO.Oooo0_2 fourth,
      o00oO0o fifth,
      o00oO0o sixth
   ) {
      this.OooO00o = first;
      this.OooO0O0 = second;
      this.OooO0OO = third;
      this.OooO0Oo = fourth;
      this.OooO0o0 = fifth;
      this.OooO0o = sixth;
   }
}
