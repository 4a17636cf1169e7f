/*
 * Forwarding future that also routes listener registration to the delegate from delegate_3().
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public abstract class o0ooOOo_2 extends oo000o implements o000OOo_2 {
    public abstract o000OOo_2 delegate_3();

    @Override
    public void addListener(Runnable listener, Executor exec) {
        delegate_3().addListener(listener, exec);
    }
}
