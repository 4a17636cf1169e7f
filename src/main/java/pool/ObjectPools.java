/*
 * createPool combines a thread-safe androidx SynchronizedPool of capacity i with the given factory
 * and one static buffer that every returned Pool shares.
 */
package pool;

import androidx.core.util.Pools;

public abstract class ObjectPools {

  public static final com.google.firebase.heartbeatinfo.OooO_2 buffer =
      new com.google.firebase.heartbeatinfo.OooO_2(12);

  public static Pool createPool(int i, ObjectFactory objectFactory) {
    Pools.SynchronizedPool pool = new Pools.SynchronizedPool(i);
    com.google.firebase.heartbeatinfo.OooO_2 adapter = buffer;
    return new Pool(pool, objectFactory, adapter);
  }
}
