/*
 * Declares four abstract boolean checks over flags, a DataSource and an EncodeStrategy. It also
 * holds three shared static o000oOoO_2 instances, which the static block builds once with kinds 0,
 * 1 and 2.
 */
package com.bumptech.glide.load.engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class o0OoOo0 {
	public static final o000oOoO_2 OooO00o;
	public static final o000oOoO_2 OooO0O0;
	public static final o000oOoO_2 OooO0OO;
	
	public abstract boolean OooO00o();
	
	public abstract boolean OooO0O0();
	
	public abstract boolean OooO0OO(DataSource dataSource);

	public abstract boolean OooO0Oo(boolean flag, DataSource dataSource, EncodeStrategy encodeStrategy);

	static {
		OooO00o = new o000oOoO_2(0);
		OooO0O0 = new o000oOoO_2(1);
		OooO0OO = new o000oOoO_2(2);
	}
}
