/*
 * Wraps a Types$JavaVersion as a Guava Function, so Types can be mapped to names through its
 * typeName rendering.
 */
package com.google.common.reflect;

import com.google.common.base.Function;

import java.lang.reflect.Type;

/** Returns string representation of the type. */
public final class o0ooOOo_2 implements Function {
  public final Types$JavaVersion OooO00o;

  public o0ooOOo_2(Types$JavaVersion javaVersion) {
    this.OooO00o = javaVersion;
  }

  @Override
  public final Object apply(Object obj) {
    return this.OooO00o.typeName((Type) obj);
  }
}
