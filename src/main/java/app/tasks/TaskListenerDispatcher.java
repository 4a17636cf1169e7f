/*
 * Wraps one listener registered on a TaskImpl and, when that task's completion queue flushes,
 * decides whether and where to call it. The constructor used fixes mode. Completion and success
 * listeners are handed to the executor inside an o0Oo0oo runnable. Cancellation and failure
 * listeners are called directly on the flushing thread while holding lock. Mode 4 always hands off
 * to the executor. onSuccess, onFailure and run treat listener as a TaskImpl, the follow-on task
 * that mode 4 stores there, and push an outcome into it.
 */
package app.tasks;

import com.google.common.util.concurrent.o0Oo0oo;

import app.concurrent.ModeExecutor;
import app.parcel.creators.ErrorDialogs;

import java.util.concurrent.Executor;

/**
 * Forwards a task-completion event to one listener registered via {@link TaskImpl};
 * {@link #mode} selects the kind of listener.
 */
public final class TaskListenerDispatcher implements CompletionCallback, OnSuccessListener, ExceptionListener, CompletionAction {
	/** 0 cancellation, 1 completion, 2 failure, 3 success, 4 success continuation. */
	public final int mode;
	/** Guards {@link #listener}; in mode 4 holds the {@link SuccessContinuation} instead. */
	public final Object lock;
	public final Executor executor;
	/** The listener; in mode 4 the task that receives the continuation's outcome. */
	public final Object listener;
	@Override public void onFailure(Exception e) { ((TaskImpl) listener).setException(e); }
	@Override public void onSuccess(Object result) { ((TaskImpl) listener).setResult(result); }
	@Override public void run() { ((TaskImpl) listener).cancel(); }
	@Override public final void onTaskComplete(Task task) {
		switch (mode) {
			// Acts only for a canceled task. The null check and the call each take lock, and
			// listener is read again before it runs.
			case 0:
				if (((TaskImpl) task).isCanceled) {
					synchronized (lock) {
						if ((CompletionAction) listener == null) return;
					}
					synchronized (lock) {
						var action = (CompletionAction) listener;
						if (action != null) action.run();
					}
				}
				return;
			case 1:
				// Completion listeners are scheduled whatever the outcome; the empty block only
				// acquires and releases lock first.
				synchronized (lock) { }
				executor.execute(new o0Oo0oo(this, 13, task, false));
				return;
			case 2:
				dispatchFailure(task);
				return;
			// Scheduled only when isSuccessful holds: complete, not canceled and without
			// exception.
			case 3:
				if (task.isSuccessful()) {
					synchronized (lock) {
						if ((OnSuccessListener) listener == null) return;
					}
					executor.execute(new o0Oo0oo(this, 14, task, false));
				}
				return;
			// Mode 4 schedules unconditionally; the runnable receives the task whatever its
			// outcome.
			default:
				var runnable = new o0Oo0oo(this, 15, task, false);
				executor.execute(runnable);
				return;
		}
	}
	/**
	 * Fires only for a task that completed with an exception rather than by cancellation, so
	 * getException should be non-null; requireNonNull checks this before the listener sees it.
	 */
	private void dispatchFailure(Task task) {
		if (!task.isSuccessful() && !((TaskImpl) task).isCanceled) {
			synchronized (lock) {
				if ((ExceptionListener) listener == null) return;
			}
			// the executor runs the call directly on this thread
			synchronized (lock) {
				var failureListener = (ExceptionListener) listener;
				if (failureListener != null) {
					Exception e = task.getException();
					ErrorDialogs.requireNonNull(e);
					failureListener.onFailure(e);
				}
			}
		}
	}
	public TaskListenerDispatcher(Executor executor, OnCompleteListener callback) {
		this.mode = 1;
		this.lock = new Object();
		this.executor = executor;
		this.listener = callback;
	}
	public TaskListenerDispatcher(Executor executor, OnSuccessListener callback) {
		this.mode = 3;
		this.lock = new Object();
		this.executor = executor;
		this.listener = callback;
	}
	/**
	 * The executor is stored, but modes 2 and 0 call their listeners directly.
	 */
	public TaskListenerDispatcher(ModeExecutor executor, ExceptionListener callback) {
		this.mode = 2;
		this.lock = new Object();
		this.executor = executor;
		this.listener = callback;
	}
	public TaskListenerDispatcher(ModeExecutor executor, CompletionAction callback) {
		this.mode = 0;
		this.lock = new Object();
		this.executor = executor;
		this.listener = callback;
	}

	/**
	 * Here lock holds the continuation and listener holds the next task, so the forwarding methods
	 * above complete that task.
	 */
	public TaskListenerDispatcher(Executor executor, SuccessContinuation continuation, TaskImpl taskSource) {
		this.mode = 4;
		this.executor = executor;
		this.lock = continuation;
		this.listener = taskSource;
	}
}
