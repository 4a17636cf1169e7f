/*
 * use() moves the registry to CREATED and runs the block with a start callback that lifts it
 * through STARTED to RESUMED. Afterwards it always sets DESTROYED, even when the block throws or
 * is cancelled.
 */
package com.pelmelio.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/** Lifecycle for one activity-result registration: created, started on launch, destroyed when done. */
class ActivityResultLifecycle : LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = registry

    suspend fun <T> use(block: suspend (lifecycle: ActivityResultLifecycle, start: () -> Unit) -> T): T {
        return try {
            registry.currentState = Lifecycle.State.CREATED
            block(this) {
                registry.currentState = Lifecycle.State.STARTED
                registry.currentState = Lifecycle.State.RESUMED
            }
        } finally {
            // NonCancellable lets the final state change run even when the caller's coroutine was
            // cancelled.
            withContext(NonCancellable) {
                registry.currentState = Lifecycle.State.DESTROYED
            }
        }
    }
}
