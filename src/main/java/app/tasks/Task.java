package app.tasks;

import java.util.concurrent.Executor;

/** Result of an asynchronous operation, with listeners run on given executors. */
public abstract class Task {
	/**
	 * Implementations may throw when the task is incomplete, canceled or failed instead of
	 * returning.
	 */
	public abstract Object getResult();
	public abstract Exception getException();
	/**
	 * True only when the task completed without cancellation or an exception.
	 */
	public abstract boolean isSuccessful();
	public abstract boolean isComplete();

	/** Adds a listener run on {@code executor} once the task has succeeded. */
	public abstract TaskImpl addOnSuccessListener(Executor executor, OnSuccessListener onSuccess);
	/** Adds a listener run on {@code executor} once the task has completed. */
	public abstract TaskImpl addOnCompleteListener(Executor executor, OnCompleteListener onComplete);
}
