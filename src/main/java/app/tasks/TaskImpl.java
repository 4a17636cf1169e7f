package app.tasks;

import app.parcel.creators.ErrorDialogs;

import com.google.android.gms.tasks.DuplicateTaskCompletionException;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * <p>Concrete {@link Task} whose outcome is set by its owner and reported to the queued listeners.</p>
 */
public final class TaskImpl extends Task {
	/** Guards the completion state. */
	public final Object lock = new Object();

	/** Listeners waiting for completion. */
	public final app.queue.ListenerQueue completionQueue = new app.queue.ListenerQueue(4);
	/** Set together with {@link #isComplete} when the task is canceled. */
	public volatile boolean isCanceled = false;
	/** Set once the task has completed. Read and written under {@link #lock}. */
	public boolean isComplete = false;
	/** Exception to set on completion. */
	public Exception exception;
	/** Result set on completion. Read and written under {@link #lock}. */
	public Object result;

	@Override
	public final boolean isComplete() {
		synchronized (lock) {
			return isComplete;
		}
	}

	@Override
	public final Exception getException() {
		synchronized (lock) {
			return exception;
		}
	}

	@Override
	public final Object getResult() {
		synchronized (lock) {
			if (!isComplete) {
				throw new IllegalStateException("Task is not yet complete");
			}
			if (isCanceled) {
				throw new CancellationException("Task is already canceled.");
			}
			if (exception != null) {
				throw new RuntimeExecutionException(exception);
			}
			return result;
		}
	}

	@Override
	public final boolean isSuccessful() {
		boolean isSuccessful;
		synchronized (lock) {
			isSuccessful = isComplete && !isCanceled && exception == null;
		}
		return isSuccessful;
	}

	/**
	 * Continues when this Task is complete, using the given Continuation.
	 *
	 * @param executor the {@link Executor} to execute on.
	 * @param callback a Continuation to call.
	 * @return the new Task.
	 * @see #addOnCompleteListener(Executor, OnCompleteListener)
	 */
	public final TaskImpl continueWith(Executor executor, Continuation2 callback) {
		var next = new TaskImpl();
		var handler = new TaskDispatcher(executor, callback, next, 0);
		// Enqueued before the completion check so a task that is already complete still runs the
		// handler on the following flush.
		completionQueue.enqueue(handler);
		// Covers the case where the task completed before enqueueing; without it the handler would
		// wait for a flush that never comes.
		notifyIfComplete();
		return next;
	}

	@Override
	public final TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener listener) {
		var dispatcher = new TaskListenerDispatcher(executor, listener);
		completionQueue.enqueue(dispatcher);
		notifyIfComplete();
		// Returns this task to allow chaining, not a new one.
		return this;
	}

	/**
	 * Chains this Task to the next Task via a SuccessContinuation.
	 *
	 * @return Chained Task.
	 */
	public final TaskImpl continueWithTask(Executor executor, SuccessContinuation continuation) {
		var next = new TaskImpl();
		var forwarder = new TaskListenerDispatcher(executor, continuation, next);
		completionQueue.enqueue(forwarder);
		notifyIfComplete();
		return next;
	}

	/**
	 * Runs {@code callback} on {@code executor} once this Task is complete.
	 *
	 * @param callback a Continuation to call.
	 * @return the new Task.
	 */
	public final TaskImpl continueWithOnFailure(Executor executor, Continuation2 callback) {
		var next = new TaskImpl();
		var handler = new TaskDispatcher(executor, callback, next, 1);
		completionQueue.enqueue(handler);
		notifyIfComplete();
		return next;
	}

	/**
	 * Adds a {@link OnSuccessListener} that is executed if it succeeds.
	 *
	 * @param executor the {@link Executor} to execute on.
	 * @param listener the listener to call.
	 * @return the <em>same</em> Task.
	 */
	@Override
	public final TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener listener) {
		var forwarder = new TaskListenerDispatcher(executor, listener);
		completionQueue.enqueue(forwarder);
		notifyIfComplete();
		return this;
	}

	/** Marks the Task as canceled unless it is already complete, and notifies all continuations of this. */
	public final void cancel() {
		synchronized (lock) {
			if (isComplete) {
				return;
			}
			isComplete = true;
			// Both flags are set together, so canceled always implies complete.
			isCanceled = true;
		}
		completionQueue.flush(this);
	}

	/**
	 * Marks the Task as exceptional and notifies all continuations of this.
	 *
	 * @param exception the exception to set on the Task.
	 */
	public final void setException(Exception exception) {
		ErrorDialogs.checkNotNull(exception, "Exception must not be null");
		synchronized (lock) {
			if (isComplete) {
				// A second completion throws; trySetResult is the non-throwing form.
				throw DuplicateTaskCompletionException.of(this);
			}
			isComplete = true;
			this.exception = exception;
		}
		// Every completion path flushes after releasing the lock, so listeners run without it
		// held.
		completionQueue.flush(this);
	}

	/**
	 * Marks the Task as complete and notifies all continuations of this.
	 *
	 * @param result the result of the Task.
	 */
	public final void setResult(Object result) {
		synchronized (lock) {
			if (isComplete) {
				throw DuplicateTaskCompletionException.of(this);
			}
			isComplete = true;
			// A null result is accepted and still counts as success.
			this.result = result;
		}
		completionQueue.flush(this);
	}

	/**
	 * Flushes the listener queue if the Task is already complete.
	 *
	 * @see #setException(Exception)
	 * @see #setResult(Object)
	 */
	public final void notifyIfComplete() {
		// The lock is held only to read the flag; the flush itself happens after release.
		synchronized (lock) {
			if (!isComplete) {
				return;
			}
		}
		completionQueue.flush(this);
	}

	/**
	 * Marks the Task as complete <em>unless</em> it is already completed, and notifies all
	 * continuations of this.
	 *
	 * @param result the result of the Task.
	 * @return true if the result was set
	 */
	public final boolean trySetResult(Object result) {
		synchronized (lock) {
			if (isComplete) {
				// Returns false for a task that is already complete, whether through a result, an
				// exception or cancellation.
				return false;
			}
			isComplete = true;
			this.result = result;
		}
		completionQueue.flush(this);
		return true;
	}
}
