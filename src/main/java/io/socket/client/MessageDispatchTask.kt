/*
 * Holds one of two jobs in four untyped fields, and the constructor used sets kind to choose
 * between them. For kind 0, run splits a trailing Ack off the arguments and posts an EmitTask to
 * EventQueue. For kind 1, run builds a bundle from the cloud message's ID and optional product ID,
 * sends it through the shared MessengerClient, and attaches a CountDownListener for the latch to
 * the resulting task. What each field holds depends on kind, so the casts in run must match the
 * constructor that filled them.
 */
package io.socket.client

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.cloudmessaging.CloudMessage
import events.EventQueue
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Intrinsics
import app.messaging.DirectExecutor
import app.messaging.MessengerClient
import app.messaging.MessengerRequest
import app.tasks.CountDownListener

/**
 * Runs one of two jobs, picked by [kind]:
 * 0 posts an emit of the event in [content] with the arguments in [source] for the socket in [target];
 * any other value acknowledges the cloud message in [content] and releases the latch in [target] when done.
 */
class MessageDispatchTask : Runnable {
    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    @JvmField
    val content: Any

    @JvmField
    val target: Any

    constructor(context: Context, message: CloudMessage, latch: CountDownLatch) {
        kind = 1
        source = context
        content = message
        target = latch
    }

    /**
     * The field order differs from the other constructor: target holds the socket, source the
     * arguments and content the event name.
     */
    constructor(socket: Socket, args: Array<Any?>, event: String) {
        kind = 0
        target = socket
        source = args
        content = event
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                var args = source as Array<Any?>
                // For an empty array this is -1, and the isNotEmpty check below keeps it from
                // being used as an index.
                val lastIndex = args.size - 1
                val ack: Ack?
                // A trailing Ack is split off from the event arguments
                if (args.isNotEmpty() && args[lastIndex] is Ack) {
                    // For args ["a", 5, ack], trimmed is ["a", 5] of size 2, and ack is passed on
                    // separately.
                    val trimmed = arrayOfNulls<Any>(lastIndex)
                    for (i in 0 until lastIndex) {
                        trimmed[i] = args[i]
                    }
                    ack = args[lastIndex] as Ack
                    args = trimmed
                } else {
                    ack = null
                }
                val socket = target as Socket
                val event = content as String
                EventQueue.post(EmitTask(socket, event, args, ack))
            }
            else -> {
                val message = content as CloudMessage
                val intent = message.intent
                val messageId = intent.getStringExtra("google.message_id")
                // The ID comes from "google.message_id" and falls back to "message_id". It counts
                // as empty when both extras are missing or hold an empty string.
                val empty = TextUtils.isEmpty(messageId ?: intent.getStringExtra("message_id"))
                var productId: Int? = null
                val task = if (empty) {
                    // For a message without an ID, nothing is sent to the client.
                    Intrinsics.completedTask(null)
                } else {
                    val bundle = Bundle()
                    val messageIntent = message.intent
                    val messageIdExtra = messageIntent.getStringExtra("google.message_id")
                    bundle.putString(
                        "google.message_id",
                        messageIdExtra ?: messageIntent.getStringExtra("message_id")
                    )
                    val productIntent = message.intent
                    // The product ID goes into the bundle only when the extra is present, so the
                    // default 0 of getIntExtra is never stored.
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = productIntent.getIntExtra("google.product_id", 0)
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId)
                    }
                    bundle.putBoolean("supports_message_handled", true)
                    val client = MessengerClient.getInstance(source as Context)
                    // Locking on the client gives concurrent tasks distinct IDs. The
                    // post-increment returns the old value, so if nextRequestId is 7 this request
                    // uses 7 and the field becomes 8.
                    val requestId = synchronized(client) {
                        client.nextRequestId++
                    }
                    client.send(MessengerRequest(requestId, 2, bundle, 0))
                }
                val latch = target as CountDownLatch
                // Both branches reach this line, so the listener is attached to the task whether
                // or not a request was sent.
                task.addOnCompleteListener(DirectExecutor.SAME_THREAD, CountDownListener(latch))
            }
        }
    }
}
