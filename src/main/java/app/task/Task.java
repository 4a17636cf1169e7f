package app.task;

/**
 * A unit of work with {@link #execute()} method.
 */
public interface Task {
    /**
     * Returns whatever result the task produces; the type is left open to callers.
     */
    Object execute();
}
