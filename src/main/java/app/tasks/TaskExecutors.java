/*
 * Shared executors for task callbacks: a MainThreadExecutor and a ModeExecutor constructed with 2.
 */
package app.tasks;

import app.executor.MainThreadExecutor;

public abstract class TaskExecutors {
	public static final MainThreadExecutor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

	public static final app.concurrent.ModeExecutor BACKGROUND_EXECUTOR = new app.concurrent.ModeExecutor(2);
}
