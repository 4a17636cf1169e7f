/*
 * Forwards every Future operation (cancel, both forms of get, isCancelled and isDone) unchanged to
 * the Future that subclasses return from delegate_2(). Because delegate_2() is called afresh on
 * each operation, every answer reflects whichever future that call returns at that moment.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.o0000O0_2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class oo000o extends o0000O0_2 implements Future {
    public abstract Future delegate_2();

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate_2().cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate_2().get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate_2().get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return delegate_2().isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate_2().isDone();
    }
}
