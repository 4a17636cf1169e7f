/*
 * Immutable bundle of execution options, a sequence number and the listener to notify, all fixed
 * at construction.
 */
package api.internal;

import callbacks.ResultListener;

public final class ApiRequest {
    public final ExecutionOptions task;
    public final ResultListener listener;
    public final int sequence;

    public ApiRequest(ExecutionOptions executionOptions, int sequence, ResultListener resultListener) {
        this.task = executionOptions;
        this.sequence = sequence;
        this.listener = resultListener;
    }
}
