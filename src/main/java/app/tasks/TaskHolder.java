/*
 * Gives each holder its own MultiHandler queue created with 16.
 */
package app.tasks;

public final class TaskHolder {
	public final app.support.MultiHandler queue = new app.support.MultiHandler(16);
}
