package app.tasks;

/** Invoked when a {@link Task} has completed successfully. */
public interface OnSuccessListener { void onSuccess(Object result); }
