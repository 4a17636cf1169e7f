/*
 * Verifier that throws IllegalStateException once its volatile released flag is set, with the flag
 * visible across threads.
 */
package pool;

public final class ReleaseVerifier extends StateVerifier {

  public volatile boolean released;

  @Override
  public final void verify() {
    if (released) {
      throw new IllegalStateException("Already released");
    }
  }
}
