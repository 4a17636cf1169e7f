/*
 * Empty abstract base class with no members; subclasses inherit only its type.
 */
package com.google.common.util.concurrent;

public abstract class oo0o0Oo {
}
