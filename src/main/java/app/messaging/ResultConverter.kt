/*
 * Converts task results into messaging values. Used through Continuation2, it checks a result
 * Bundle: one carrying the "google.messenger" key becomes a TaskImpl built from null, and any
 * other Bundle, or null, is passed through. Used through SuccessContinuation, `kind` picks the
 * conversion. Kind 0 returns the successful Bundle or throws IOException. Kinds 1 and 2 read the
 * "notification_data" Intent from the result Bundle and wrap it in a CloudMessage, or return null.
 * The companion holds one shared instance for each kind.
 */
package app.messaging

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.tasks.Continuation2
import app.tasks.SuccessContinuation
import app.tasks.Task
import app.tasks.TaskImpl
import com.google.android.gms.cloudmessaging.CloudMessage
import java.io.IOException

class ResultConverter(@JvmField val kind: Int) : Continuation2, SuccessContinuation {
    override fun continueWithTask(result: Any?): TaskImpl {
        val bundle = result as Bundle?
        val id = Rpc.id
        // A Bundle with this key is swapped for null, so the marker Bundle does not reach the
        // caller as a result.
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return kotlin.jvm.internal.OooO0o_2.OooOOOo(null)
        }
        return kotlin.jvm.internal.OooO0o_2.OooOOOo(bundle)
    }

    @Throws(IOException::class)
    override fun then(task: Task<*>): Any? {
        // The kinds 0, 1 and 2 match the companion's BUNDLE_CONVERTER, INTENT_CONVERTER and
        // OTHER_CONVERTER; any other number takes the else branch.
        when (this.kind) {
            0 -> {
                // bundle converter.
                if (task.isSuccessful) {
                    return task.result as android.os.Bundle?
                }

                if (Log.isLoggable("Rpc", Log.DEBUG)) {
                    "Error making request: " + task.exception
                }
                // The failed task's exception is attached as the cause, so callers see the fixed
                // "SERVICE_NOT_AVAILABLE" message with the underlying error behind it.
                throw java.io.IOException("SERVICE_NOT_AVAILABLE", task.getException())
            }

            1 -> {
                // intent converter
                val bundle: Bundle = task.result as Bundle
                val intent: Intent? = bundle.getParcelable("notification_data") as Intent?

                if (intent != null) {
                    return CloudMessage(intent)
                }
                // A Bundle without the "notification_data" Intent yields null, not an exception.
                return null
            }

            else -> {
                // other converter.
                val bundle: Bundle = task.result as Bundle
                val intent: Intent? = bundle.getParcelable("notification_data") as Intent?

                if (intent != null) {
                    return CloudMessage(intent)
                }
                return null
            }
        }
    }

    companion object {
        @JvmField
        val BUNDLE_CONVERTER: ResultConverter = ResultConverter(0)
        @JvmField
        val INTENT_CONVERTER: ResultConverter = ResultConverter(1)
        @JvmField
        val OTHER_CONVERTER: ResultConverter = ResultConverter(2)
    }
}
