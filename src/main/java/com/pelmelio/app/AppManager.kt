/*
 * Holds the activities that callers register in a stack, so the top one can be queried and single
 * activities finished. exit finishes them all and ends the process.
 */
package com.pelmelio.app

import android.app.Activity
import android.content.Intent
import kotlin.jvm.internal.StringDecoder

import java.util.Stack

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
object AppManager {

    private val ACTIVITY_STACK = Stack<Activity>()

    /**
     * 将Activity推入Stack中
     */
    fun addActivity(activity: Activity): Activity = ACTIVITY_STACK.push(activity)


    /**
     * 移除并Finish指定的Activity
     */
    fun finishActivity(activity: Activity) {
        ACTIVITY_STACK.remove(activity)
        // This guard skips activities that are already finishing.
        if (!activity.isFinishing) {
            activity.finish()
        }
    }



    /**
     * 结束所有Activity
     */
    private fun finishAllActivity() = ACTIVITY_STACK.forEach(Activity::finish).also { ACTIVITY_STACK.clear() }

    /**
     * This returns null on an empty stack, where lastIndex is -1.
     */
    fun getStackTopActivity() = ACTIVITY_STACK.getOrNull(ACTIVITY_STACK.lastIndex)

    /**
     * Class names are compared, so any instance of the top activity's class matches, and an empty
     * stack gives false.
     */
    fun isStackTopActivity(activity: Activity) = activity.javaClass.name == ACTIVITY_STACK.getOrNull(ACTIVITY_STACK.lastIndex)?.javaClass?.name

    /**
     * 退出应用程序
     */
    fun exit(activity: Activity) = try {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.addCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)  //back to desktop

        finishAllActivity()
        System.exit(0)

        throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    } catch (e: Exception) {
        // Any exception from starting the intent or from finishing is only printed.
        e.printStackTrace()
    }
}
