// Stands in for Hilt's internal fragment entry point (renamed entrypoint.LoadingAction); the app component implements it.
package entrypoint;

public interface LoadingAction {
}
