/*
 * Declares a marker interface that has no methods to implement.
 */
package com.flipboard.bottomsheet;

public interface BottomSheetListener {
}
