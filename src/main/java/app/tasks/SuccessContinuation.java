package app.tasks;

/** Chains a follow-on task from a successful result. */
public interface SuccessContinuation { TaskImpl continueWithTask(Object result); }
