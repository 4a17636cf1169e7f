/*
 * Supplies a StateVerifier, so callers can run its verify check on demand.
 */
package pool;

public interface VerifierProvider {

  StateVerifier getVerifier();
}
