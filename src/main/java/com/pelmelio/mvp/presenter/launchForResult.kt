/*
 * Wraps the callback-based activity result registry in a suspending call, so a presenter coroutine
 * gets a contract's untyped output as a return value.
 */
package com.pelmelio.mvp.presenter

import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import com.pelmelio.utils.ActivityResultLifecycle
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Registers the contract under requestKey, launches it and suspends until the result is delivered.
suspend fun HomePresenter.launchForResult(
    lifecycle: ActivityResultLifecycle,
    onRegister: () -> Unit,
    requestKey: String,
    contract: ActivityResultContract<Any?, Any?>,
    input: Any?
): Any? {
    // The coroutine stays suspended until the result callback resumes it, and mContext must be an
    // AppCompatActivity or the cast throws.
    return suspendCoroutine {
        (mContext as AppCompatActivity).activityResultRegistry.register(
            requestKey,
            lifecycle,
            contract,
        ) { output ->
            it.resume(output)
        }.apply {
            // onRegister runs after registration but before launch, so the caller can act before
            // the result flow starts.
            onRegister()
            launch(input)
        }
    }
}
