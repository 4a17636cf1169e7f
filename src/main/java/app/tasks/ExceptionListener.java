package app.tasks;

/** Invoked when a {@link Task} has failed. */
public interface ExceptionListener { void onFailure(Exception e); }
