package app.tasks;

import app.callbacks.IndexedCallback;

import app.parcel.creators.ErrorDialogs;

/** Handle that completes {@link #task}. */
public final class TaskCompleter {
	public final TaskImpl task = new TaskImpl();
	public void setResult(Object result) { task.setResult(result); }
	/** Sets the exception unless {@link #task} is already complete. */
	public void setException(Exception e) {
		// Checked before taking the lock, so a null never reaches the task.
		ErrorDialogs.checkNotNull(e, "Exception must not be null");
		synchronized (task.lock) {
			// Unlike TaskImpl.setException, a second completion is ignored rather than thrown.
			if (task.isComplete) return;
			task.isComplete = true;
			task.exception = e;
		}
		// Flushed outside the lock so that listeners may call back into the task without holding
		// it.
		task.completionQueue.flush(task);
	}
	public void trySetResult(Object result) { task.trySetResult(result); }

	/** Listens for the success of the handle's task. */
	public TaskCompleter(app.support.MultiHandler other) {
		// Registers against the task held by the handler's target, which must be a TaskImpl or the
		// cast fails.
		var listener = new app.support.MultiHandler(new IndexedCallback(this, 10), 15);
		((TaskImpl) other.target).addOnSuccessListener(TaskExecutors.MAIN_THREAD_EXECUTOR, listener);
	}
	public TaskCompleter() { }
}
