package app.tasks;

import com.google.common.util.concurrent.o0Oo0oo;

import java.util.concurrent.Executor;

/**
 * Runs a {@link Continuation2} on {@link #executor} once a task has completed and forwards
 * the outcome to {@link #taskSource}.
 */
public final class TaskDispatcher implements CompletionCallback, OnSuccessListener, ExceptionListener, CompletionAction {
	/** 0 for {@link TaskImpl#continueWith}, 1 for {@link TaskImpl#continueWithOnFailure}. */
	public final int mode;
	public final Executor executor;
	public final Continuation2 continuation;
	public final TaskImpl taskSource;
	@Override public void onSuccess(Object result) { taskSource.setResult(result); }
	@Override public void onFailure(Exception e) { taskSource.setException(e); }
	@Override public void run() { taskSource.cancel(); }
	/**
	 * Any mode other than 0 takes the failure-continuation path, not only 1.
	 */
	@Override public final void onTaskComplete(Task task) {
		switch (mode) {
			case 0: {
				// The continuation runs on the executor rather than on the completing thread,
				// which may hold no locks here.
				var runnable = new o0Oo0oo(this, 11, task, false);
				executor.execute(runnable);
				return;
			}
			default: {
				var runnable = new o0Oo0oo(this, 12, task, false);
				executor.execute(runnable);
				return;
			}
		}
	}
	public TaskDispatcher(Executor executor, Continuation2 continuation, TaskImpl taskSource, int mode) {
		this.mode = mode;
		this.executor = executor;
		this.continuation = continuation;
		this.taskSource = taskSource;
	}
}
