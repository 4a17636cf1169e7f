package app.tasks;

import java.io.IOException;

/** Produces a value from a completed {@link Task}. */
public interface Continuation2 { Object then(Task task) throws IOException; }
