/*
 * Callback receiving either a successful result or the failure's throwable.
 */
package com.google.common.util.concurrent;

public interface o0OOO0o_2 {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
