/*
 * Final subclass of OooO0O0_2 that adds no members of its own.
 */
package com.google.common.reflect;

public final class oo000o extends OooO0O0_2 {
}
