/*
 * Parameterless callback; TaskListenerDispatcher mode 0 runs it on cancellation.
 */
package app.tasks;

public interface CompletionAction { void run(); }
