/*
 * Shows queued dialogs one at a time. Each dialog's dismiss listener clears the current slot and
 * calls show again, which takes the next dialog in FIFO order.
 */
package com.pelmelio.utils

import android.app.Dialog
import java.util.LinkedList
import java.util.Queue

/**
 * 顺序弹出Dialog的工具类
 */
class DialogQueueUtils {

    private val mQueue: Queue<Dialog> = LinkedList()

    private var mCurrentDialog: Dialog? = null

    fun add(dialog: Dialog) {
        mQueue.offer(dialog)
    }

    fun show() {
        if (mCurrentDialog == null) {
            // poll returns null on an empty queue, so nothing is shown and the slot stays free.
            mCurrentDialog = mQueue.poll()
            mCurrentDialog?.apply {
                show()
                setOnDismissListener {
                    mCurrentDialog = null
                    this@DialogQueueUtils.show()
                }
            }
        }
    }
}
