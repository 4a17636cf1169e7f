/*
 * Stores a single int priority, set once in the constructor and never changed afterwards.
 */
package app.table;

public final class PriorityThreadFactory {

    public final int priority;

    public PriorityThreadFactory(int priority) {
        this.priority = priority;
    }

}
