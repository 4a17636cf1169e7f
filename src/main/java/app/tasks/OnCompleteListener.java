package app.tasks;

/** Invoked when a {@link Task} has completed. */
public interface OnCompleteListener { void onComplete(Task task); }
