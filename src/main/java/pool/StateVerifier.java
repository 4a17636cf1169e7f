/*
 * Abstract check whose verify reports a bad state, as ReleaseVerifier does by throwing.
 */
package pool;

public abstract class StateVerifier {

  public abstract void verify();
}
