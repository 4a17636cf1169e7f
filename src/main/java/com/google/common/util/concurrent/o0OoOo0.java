/*
 * Empty marker interface declaring no methods; implementers gain only its type.
 */
package com.google.common.util.concurrent;

public interface o0OoOo0 {
}
