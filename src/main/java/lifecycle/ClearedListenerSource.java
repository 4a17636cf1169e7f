/*
 * Restates OooO0O0_2's listener registration pair with main-thread and non-null annotations;
 * register and unregister must both run on the main thread.
 */
package lifecycle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.OooO00o_2;
import dagger.hilt.android.lifecycle.OooO0O0_2;

public interface ClearedListenerSource extends OooO0O0_2 {
    @Override // dagger.hilt.android.lifecycle.OooO0O0_2
    @MainThread
    void addOnClearedListener(@NonNull OooO00o_2 listener);

    @Override // dagger.hilt.android.lifecycle.OooO0O0_2
    @MainThread
    void removeOnClearedListener(@NonNull OooO00o_2 listener);
}
