package app.tasks;

/** Callback run for each queued listener once a {@link Task} has completed. */
public interface CompletionCallback { void onTaskComplete(Task task); }
