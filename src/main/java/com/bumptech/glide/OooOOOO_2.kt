/*
 * A Runnable whose integer kind, set at construction, picks the action run() performs on the
 * single stored target object. The kinds cover jobs such as draining a reference queue,
 * force-releasing a wake lock, launching a queued download, cancelling a shimmer animator, closing
 * a socket transport and failing a task on timeout. Each branch casts the target to the type it
 * expects, so the caller must pair kind and target correctly or the cast throws. Three more
 * methods act on an immersion-bar object held in the same field: OooO0O0 applies bar state,
 * OooO0Oo reapplies it, and OooO0OO tears it down and clears the field, after which all three
 * return early. The Activity, Fragment and Dialog constructors build that bar object and set kind
 * 2.
 */
package com.bumptech.glide

import handler.IntentHandler

import shimmer.ShimmerAnimatorListener

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bumptech.glide.load.engine.OooO0O0_2
import com.flipboard.bottomsheet.BottomSheetLayout
import com.google.firebase.messaging.o00O0O_2
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.OSUtils
import com.lihang.SmartLoadingView
import com.liulishuo.filedownloader.message.MessageSnapshot
import com.liulishuo.filedownloader.model.FileDownloadHeader

import io.socket.engineio.client.Transport

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.logging.Logger

import kotlin.jvm.internal.OooO0OO_2

import EngineCallbacks.ApiClient
import EngineCallbacks.DownloadTask
import EngineCallbacks.LauncherProvider
import EngineCallbacks.PendingCallback
import EngineCallbacks.QueueHolder
import EngineCallbacks.RequestHolder
import EngineCallbacks.TaskLauncher
import EngineCallbacks.TaskModel

import cache.DiskCache

import polling.AsyncTaskListener
import polling.CacheStrategyImpl
import polling.CloseAction
import polling.SettingCallback

import app.threading.BackgroundThread

import api.ClientManager
import api.internal.ClientRecord

import client.ClientListener
import config.DownloadConfig
import queue.TaskQueue
import request.RequestConfig
import richtext.RichText
import app.tasks.TaskCompleter
import wakelock.WakeLock

class OooOOOO_2 : Runnable {
    /**
     * The kind. It is fixed at construction, selects the branch in run(), and changes equals()
     * only for kind 6.
     */
    @JvmField
    val OooO00o: Int

    /**
     * The target. Its runtime type must match what the branch for the current kind casts to.
     * OooO0OO sets it to null when tearing down a bar.
     */
    @JvmField
    var OooO0O0: Any? = null

    /**
     * Nothing checks that target and kind belong together; a mismatch shows up only as a
     * ClassCastException when run() or a bar method casts.
     */
    constructor(target: Any?, type: Int) {
        OooO00o = type
        OooO0O0 = target
    }

    /**
     * Returns at once when no bar object is held or its OooOOo0 flag is false; otherwise it reads
     * the bar's OooOO0O property.
     */
    fun OooO00o() {
        val barParams = OooO0O0 as com.gyf.immersionbar.OooOOOO_2?
        if (barParams != null && barParams.OooOOo0) {
            barParams.OooOO0O
        }
    }

    /**
     * OooOOoo() always runs first on a held bar, then one of two apply paths is chosen, and
     * OooO00o() runs last.
     */
    fun OooO0O0() {
        val barParams = OooO0O0 as com.gyf.immersionbar.OooOOOO_2?
        if (barParams != null) {
            barParams.OooOOoo()
            // Trace: on a device that is not EMUI 3.x this always takes OooO0Oo(). On EMUI 3.x it
            // takes OooO0oO() only when OooOOo0 is true, OooO0oo is false and OooOO0O.OooOOo0 is
            // true; if any one of these fails it falls back to OooO0Oo().
            if (!OSUtils.isEMUI3_x()) {
                barParams.OooO0Oo()
            } else if (barParams.OooOOo0 && !barParams.OooO0oo && barParams.OooOO0O.OooOOo0) {
                barParams.OooO0oO()
            } else {
                barParams.OooO0Oo()
            }
            OooO00o()
        }
    }

    /**
     * Teardown of the held bar. Listener and observer cleanup happens only when the bar has an
     * activity. Parent restoration happens only when OooOO0 is set. The flag and the target are
     * cleared last in every case.
     */
    fun OooO0OO() {
        val barParams = OooO0O0 as com.gyf.immersionbar.OooOOOO_2?
        if (barParams != null) {
            if (barParams.OooO00o != null) {
                val layoutListener = barParams.OooOOOO
                if (layoutListener != null) {
                    // The listener is removed from the view tree only while its OooOO0O flag says
                    // it is registered. Resetting the flag stops a later pass from removing it
                    // twice.
                    if (layoutListener.OooOO0O) {
                        layoutListener.OooO0OO.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                        layoutListener.OooOO0O = false
                    }
                    barParams.OooOOOO = null
                }
                com.gyf.immersionbar.OooO_2.OooO0Oo
                val list = com.gyf.immersionbar.OooO0o_2.OooO00o.OooO00o
                if (list != null) {
                    // Removes this bar from the shared list, so that list no longer refers to a
                    // bar that has been torn down.
                    list.remove(barParams)
                }
                com.gyf.immersionbar.OooOo_2.OooO0O0
                val observer = com.gyf.immersionbar.OooOo00_2.OooO00o
                observer.removeOnNavigationBarListener(null)
            }
            if (barParams.OooOO0) {
                val parentBar = barParams.OooO0oO
                if (parentBar != null) {
                    val parentParams = parentBar.OooOO0O
                    // The parent bar gets back the value held in its OooOOo field. It is reapplied
                    // only when its hide mode is anything other than FLAG_SHOW_BAR.
                    parentParams.OooOOO = parentBar.OooOOo
                    if (parentParams.OooO0o0 != BarHide.FLAG_SHOW_BAR) {
                        parentBar.OooOO0O()
                    }
                }
            }
            // With the target now null, a second call to OooO0OO, OooO0O0 or OooO0Oo finds nothing
            // and returns.
            barParams.OooOOo0 = false
            OooO0O0 = null
        }
    }

    /**
     * Reapply path. OooOOoo() always runs on a held bar. The rest needs OooO0oo false, OooOOo0
     * true and a non-null OooOO0O. For example, on a device that is not EMUI 3.x and whose hide
     * mode is FLAG_SHOW_BAR, nothing further runs.
     */
    fun OooO0Oo() {
        val barParams = OooO0O0 as com.gyf.immersionbar.OooOOOO_2?
        if (barParams != null) {
            barParams.OooOOoo()
            if (!barParams.OooO0oo && barParams.OooOOo0 && barParams.OooOO0O != null) {
                if (OSUtils.isEMUI3_x() && barParams.OooOO0O.OooOOo) {
                    barParams.OooO0oO()
                } else if (barParams.OooOO0O.OooO0o0 != BarHide.FLAG_SHOW_BAR) {
                    barParams.OooOO0O()
                }
            }
        }
    }

    /**
     * For kind 6 the wrapper is also equal to its own TaskModel target, compared by identity, so
     * equals(task) is true. Every other kind compares by identity only.
     */
    override fun equals(other: Any?): Boolean {
        return when (OooO00o) {
            6 -> super.equals(other) || other === (OooO0O0 as TaskModel?)
            else -> super.equals(other)
        }
    }

    // The task type picks the action performed on OooO0O0.
    override fun run() {
        when (OooO00o) {
            0 -> {
                // Kind 0: the holder is passed to the OooO0Oo method of its own OooO0OO member.
                val holder = OooO0O0 as Oooo000_2
                holder.OooO0OO.OooO0Oo(holder)
            }
            1 -> {
                val task2 = OooO0O0 as o00O0O_2
                // Runs until interrupted: it blocks on the reference queue and passes each enqueued
                // reference to OooO0OO. An interrupt is recorded again on the thread rather than
                // dropped, and ends the loop.
                while (true) {
                    try {
                        task2.OooO0OO((task2.OooO0OO as ReferenceQueue<*>).remove() as OooO0O0_2)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            2 -> {
                val barParams = OooO0O0 as com.gyf.immersionbar.OooOOOO_2?
                if (barParams != null) {
                    val activity: Activity? = barParams.OooO00o
                    if (activity != null) {
                        com.gyf.immersionbar.OooO00o_2(activity)
                        throw NullPointerException()
                    }
                }
            }
            3 -> {
                val textView = OooO0O0 as TextView
                // Assigning a TextView's text to itself makes setText run again on the current
                // content, which requests a new layout and a redraw.
                textView.text = textView.text
            }
            4 -> {
                val wakeLock = OooO0O0 as WakeLock
                // The held check and the releases all happen while holding wakeLock.lock, so they
                // cannot interleave with other code that synchronizes on the same lock.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **"
                        wakeLock.release()
                        // One release() can leave the lock still held. In that case holdCount is
                        // forced to 1 before releaseAll() runs.
                        if (wakeLock.isHeld()) {
                            wakeLock.holdCount = 1
                            wakeLock.releaseAll()
                        }
                    }
                }
            }
            // Kind 5: runs the pending callback's dispatch() on the calling thread.
            5 -> (OooO0O0 as PendingCallback).dispatch()
            6 -> {
                val task = OooO0O0 as TaskModel
                // Launch requires status 10, the state the log messages call toLaunchPool. Any
                // other status is logged and the task is skipped.
                if (task.status != 10) {
                    OooO0OO_2.OooO0oo(
                        task,
                        "High concurrent cause, this task %d will not start, because the of status isn't toLaunchPool: %d",
                        task.taskId(),
                        task.status
                    )
                    return
                }
                val holder2 = task.downloadTask
                val launcher: TaskLauncher = LauncherProvider.instance.launcher()
                try {
                    // If the launcher already has this download waiting, the method returns
                    // without changing the status.
                    if (launcher.isWaiting(holder2)) {
                        return
                    }
                    // The status is checked again inside task.lock because it may have changed
                    // since the first check. This makes check-then-set-to-11 atomic, so two
                    // runnables that both take this lock cannot both move the same task from 10 to
                    // 11.
                    synchronized(task.lock) {

                        // double check for sync
                        if (task.status != 10) {
                            OooO0OO_2.OooO0oo(
                                task,
                                "High concurrent cause, this task %d will not start, the status can't assign to toFileDownloadService, because the status isn't toLaunchPool: %d",
                                task.taskId(),
                                task.status
                            )
                            return
                        }
                        task.status = 11
                    }
                    val queue: TaskQueue = QueueHolder.queue
                    // The holder joins the queue before a start is attempted.
                    queue.add(holder2)
                    var isPause = false
                    val waitingListAdd = holder2.downloadId()
                    val flag = holder2.path
                    DownloadConfig.defaultValue
                    // When this check on the path and download id returns true, the method returns
                    // early. The holder stays queued and start() is never called.
                    if (com.google.firebase.OooO0O0_2.OooO(flag, waitingListAdd, false, true)) {
                        return
                    }
                    val FileListener = RequestHolder.config
                    val id = holder2.url
                    val SNAPSHOT = holder2.path
                    val STATUS: FileDownloadHeader = task.downloadTask.header
                    // isPause records whether start() accepted the request for this url, path and
                    // header.
                    if ((FileListener.delegate as ApiClient).start(id, SNAPSHOT, STATUS)) {
                        isPause = true
                    }
                    // Status -2 is the value the log calls paused. If start() was accepted, the
                    // pause is forwarded by task id; either way the launch stops here.
                    if (task.status == -2) {
                        OooO0OO_2.OooO0oo(
                            task,
                            "High concurrent cause, this task %d will be paused,because of the status is paused, so the pause action must be applied",
                            task.taskId()
                        )
                        if (isPause) {
                            FileListener.pause(task.taskId())
                            return
                        }
                        return
                    }
                    // The start was accepted and the task is not paused, so the download leaves
                    // the launcher's waiting set.
                    if (isPause) {
                        launcher.removeWaiting(holder2)
                        return
                    }
                    // start() was not accepted. If the launcher has the download waiting by now,
                    // it is left alone.
                    if (launcher.isWaiting(holder2)) {
                        return
                    }
                    // Otherwise an error snapshot describing the failed start request is built.
                    val snapshot: MessageSnapshot =
                        task.errorSnapshot(RuntimeException("Occur Unknown Error, when request to start" + " maybe some problem in binder, maybe the process was killed in unexpected."))
                    // If the queue already holds this download, only the error is delivered. If
                    // the queue is empty or holds other tasks, the download is removed from
                    // waiting, re-added to the queue and then given the error.
                    if (!queue.tasks.isEmpty()) {
                        if (queue.tasks.contains(holder2)) {
                            queue.deliver(holder2, snapshot)
                            return
                        }
                    }
                    launcher.removeWaiting(holder2)
                    queue.add(holder2)
                    queue.deliver(holder2, snapshot)
                } catch (e2: Throwable) {
                    e2.printStackTrace()
                    QueueHolder.queue.deliver(holder2, task.errorSnapshot(e2))
                }
            }
            7 -> {
                val shimmer = OooO0O0 as ShimmerAnimatorListener

                // cancel their animator.
                val shimmerAnimation: ValueAnimator? = (shimmer.owner as DiskCache).loadingView.OooOoO
                if (shimmerAnimation != null) {
                    shimmerAnimation.cancel()
                    val loadingView: SmartLoadingView = (shimmer.owner as DiskCache).loadingView
                    loadingView.OooOoO = null
                    loadingView.postInvalidate()
                }
            }
            8 -> {
                val richTextView = (OooO0O0 as RichText).view as TextView
                // Kind 8 performs the same self-assignment as kind 3, on the TextView held by the
                // RichText.
                richTextView.text = richTextView.text
            }
            9 -> {
                val defaultController = OooO0O0 as IntentHandler
                // Kind 9: OooO() is called on the bottom sheet only while a sheet view is
                // attached.
                if ((defaultController.sheetLayout as BottomSheetLayout).sheetView != null) {
                    (defaultController.sheetLayout as BottomSheetLayout).OooO()
                }
            }
            10 -> {
                val taskQueue = OooO0O0 as AsyncTaskListener
                // Kind 10: the listener is marked writable before "drain" is emitted, so handlers
                // of that event already see it as writable.
                taskQueue.writable = true
                taskQueue.emit("drain")
            }
            11 -> {
                val connector = OooO0O0 as CacheStrategyImpl
                (connector.task as OooOOOO_2).run()
            }
            12 -> {
                val socket = OooO0O0 as CloseAction
                val logger: Logger = SettingCallback.logger
                val transport = socket.callback
                // Kind 12: the transport is set to CLOSED before "close" is emitted, so handlers
                // see the closed state.
                transport.readyState = Transport.ReadyState.CLOSED
                transport.emit("close")
            }
            13 -> {
                val connectDispatchRunnable = OooO0O0 as OooOOOO_2
                // Kind 13: the target is another OooOOOO_2 whose own target must be a
                // SettingCallback. The writable-then-drain order matches kind 10.
                val connectLowLevel = connectDispatchRunnable.OooO0O0 as SettingCallback
                connectLowLevel.writable = true
                connectLowLevel.emit("drain")
            }
            14 -> {
                // Kind 14: this instance becomes the target of a new kind-13 runnable run by
                // BackgroundThread. This instance's target must therefore be a SettingCallback,
                // and the drain happens on that thread, not the caller's.
                BackgroundThread.execute(OooOOOO_2(this, 13))
            }
            // Kind 15: the completer is failed with an IOException whose message is "TIMEOUT".
            15 -> (OooO0O0 as TaskCompleter).fail(IOException("TIMEOUT"))
            16 -> (OooO0O0 as ClientRecord).release()
            17 -> {
                val task1 = OooO0O0 as RequestConfig
                val client = (task1.delegate as ClientRecord).client
                // Kind 17: the disconnect message passed to the client starts with the client's
                // class name.
                client.OooO0O0(client.javaClass.name + " disconnecting because it was signed out.")
            }
            else -> throw NullPointerException()
        }
    }

    /**
     * Sets kind 18 with the listener as the target; the ClientManager argument is not stored.
     */
    constructor(task: ClientManager?, listener: ClientListener?) {
        OooO00o = 18
        OooO0O0 = listener
    }

    // Creates the bar for the given Activity or Fragment host.
    constructor(host: Any?) {
        // Any host other than an Activity, an androidx Fragment or a platform Fragment leaves the
        // target null. The bar methods then return early, and run() does nothing for kind 2.
        OooO00o = 2
        if (host is Activity) {
            if (OooO0O0 == null) {
                OooO0O0 = com.gyf.immersionbar.OooOOOO_2(host)
            }
        } else if (host is Fragment) {
            if (OooO0O0 == null) {
                if (host is DialogFragment) {
                    OooO0O0 = com.gyf.immersionbar.OooOOOO_2(host)
                } else {
                    OooO0O0 = com.gyf.immersionbar.OooOOOO_2(host)
                }
            }
        } else if (host is android.app.Fragment && OooO0O0 == null) {
            if (host is android.app.DialogFragment) {
                OooO0O0 = com.gyf.immersionbar.OooOOOO_2(host)
            } else {
                OooO0O0 = com.gyf.immersionbar.OooOOOO_2(host)
            }
        }
    }

    /**
     * Builds the bar for an Activity together with a Dialog and sets kind 2, the same kind the
     * single-host constructor uses.
     */
    constructor(activity: Activity, dialog: Dialog) {
        OooO00o = 2
        if (OooO0O0 == null) {
            OooO0O0 = com.gyf.immersionbar.OooOOOO_2(activity, dialog)
        }
    }
}
