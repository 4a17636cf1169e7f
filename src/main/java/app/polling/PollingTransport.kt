/*
 * Adds the polling side of an engine.io client Transport. OooOOoo starts a cycle through poll,
 * which requires the concrete type to be XhrPollingTransport. poll sends one request with data and
 * error listeners and then emits "poll". OooOOo closes at once when the ready state is OPEN and
 * otherwise defers the close until "open". OooOo00 joins the outgoing packets into one payload
 * string and passes it to a single callback.
 */
package app.polling

import com.bumptech.glide.OooOOOO_2
import com.bumptech.glide.load.engine.o0000_2
import io.socket.engineio.client.Transport
import io.socket.engineio.client.Transport.ReadyState
import io.socket.engineio.parser.OooO00o_2
import java.io.UnsupportedEncodingException
import java.util.logging.Logger
import logging.LibraryEntry
import packets.Packet

abstract class PollingTransport(opts: Transport.Options) : Transport(opts) {
    /**
     * Set to true each time poll starts; nothing in this class sets it back.
     */
    @JvmField
    var polling: Boolean = false

    final override fun OooOOo() {
        val close = CacheStrategyImpl(this, 0)
        if (OooOO0o == ReadyState.OPEN) {
            LOG.fine("transport open - closing")
            close.call()
        } else {
            LOG.fine("transport not open - deferring close")
            // CacheStrategyImpl is passed to OooOO0O with "open", so the close runs later as the
            // log says.
            OooOO0O("open", close)
        }
    }

    final override fun OooOOoo() {
        poll()
    }

    /**
     * Starts polling cycle.
     */
    fun poll() {
        LOG.fine("polling")
        polling = true
        // Any subclass other than XhrPollingTransport fails here with ClassCastException.
        val xhrTransport = this as XhrPollingTransport
        XhrPollingTransport.LOG.fine("xhr poll")
        val request = xhrTransport.request(null)
        // Listener kind 3 handles incoming data and kind 4 handles request errors on the same
        // request.
        request.on("data", XhrEventListener(xhrTransport, 3))
        request.on("error", XhrEventListener(xhrTransport, 4))
        request.send()
        OooO0o("poll")
    }

    final override fun OooOo00(packets: Array<Packet<Any?>>) {
        OooO0OO = false
        val callbackWrapper = OooOOOO_2(this, 10)
        val callback =
            LibraryEntry(23, this, callbackWrapper)
        val map = OooO00o_2.OooO00o
        // An empty packet array still produces the payload "0:".
        if (packets.isEmpty()) {
            callback.call("0:")
        } else {
            val result = StringBuilder()
            val total = packets.size
            for (i in 0 until total) {
                val packet = packets[i]
                val isLastPacket = (i == total - 1)
                // The per-packet callback appends to the shared builder and is told whether this
                // packet is the last.
                val packetCallback = o0000_2(result, isLastPacket)
                val data = packet.data
                // Byte payloads are encoded and sent as "b" plus ASCII text, and other data goes
                // through OooO00o_2.OooO0O0. An unsupported charset becomes an AssertionError.
                if (data is ByteArray) {
                    val encoded = try {
                        String(kotlin.jvm.internal.OooO0o_2.OooOOOO(data), Charsets.US_ASCII)
                    } catch (e: UnsupportedEncodingException) {
                        throw AssertionError(e)
                    }
                    packetCallback.OooO0O0("b$encoded")
                } else {
                    OooO00o_2.OooO0O0(packet, packetCallback)
                }
            }
            // The callback runs once, after every packet has been appended.
            callback.call(result.toString())
        }
    }

    companion object {
        @JvmField
        val LOG: Logger = Logger.getLogger(PollingTransport::class.java.name)
    }
}
