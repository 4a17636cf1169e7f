/*
 * Implements many small interfaces in one class, with the `kind` field choosing what create and
 * construct return. It routes download message snapshots to tasks: receive locks on the snapshot
 * id, fetches that id's tasks from TaskListHolder and lets consumeSnapshot choose which handler
 * takes the update, logging any event nobody takes. The companion finds native libraries in the
 * app's APKs: getApkPaths lists the base APK and then its splits, findLibraryEntry returns the
 * first matching zip entry, and listLibraryAbis collects the ABI folders holding a given file.
 * Other members open links, feed asset descriptors to media readers and zero-pad small numbers.
 */
package app.parcel.creators

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.text.StringOps
import cache.Resource
import com.bumptech.glide.load.engine.o00000_2
import com.google.common.reflect.o0OOO0o_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.liulishuo.filedownloader.message.MessageSnapshot
import components.Component
import downloads.DownloadTask
import downloads.TaskListHolder
import format.ValueFormatter
import lifecycle.ActivityRegistrar
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import lifecycle.LifecycleProvider
import links.LinkResolver
import logging.LibraryEntry
import media.MediaInitializer
import messages.MessageReceiver
import parcel.ParcelReader
import pool.ObjectFactory
import registry.ComponentRegistry
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipFile

class DownloadHelper : ObjectFactory,
    ValueFormatter, Lifecycle,
    ActivityRegistrar, LifecycleProvider,
    MediaInitializer, ObjectConstructor<Any>, MessageReceiver,
    LinkResolver,
    Component {
    /**
     * Selects behavior in create (4) and construct (17 to 20); the secondary constructors fix it
     * at 10 or 13 and ignore their arguments.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(originalEvent: LibraryEntry?, manager: FragmentManager?) : this(10)

    constructor(registry: ComponentRegistry?) : this(13)

    /**
     * Runs up to three passes in order and returns at the first one that consumes the snapshot.
     * Pass one handles -3 with several tasks, pass two applies the strict transition rules per
     * task, and pass three applies looser rules when there is exactly one task. A false result
     * makes receive log the event as unconsumed.
     */
    fun consumeSnapshot(tasks: ArrayList<DownloadTask>, messageSnapshot: MessageSnapshot): Boolean {
        val status = messageSnapshot.OooOoO()

        // With several tasks and status -3, the first task whose model status is 0 or 3 takes the
        // update. For example, with model statuses 1 then 3, the second task is updated and true
        // is returned.
        if (tasks.size > 1 && status.toInt() == -3) {
            for (task in tasks) {
                // Each task is read and updated under its own lock so that a concurrent snapshot
                // for the same task cannot interleave.
                synchronized(task.lock) {
                    val handler = task.handler

                    if (handler.task.model.status.toInt() != 0
                        && handler.task.model.status.toInt() != 3
                    ) {
                    } else {
                        handler.update(messageSnapshot)
                        kotlin.jvm.internal.OooO0OO_2.OooO0OO(
                            3,
                            this,
                            null,
                            "updateMoreLikelyCompleted"
                        )
                        return true
                    }
                }
            }
        }


        // Pass two. The first task whose current status accepts the incoming one takes it. A task
        // is skipped when its status would repeat (3 and 5 may repeat), when its current status is
        // final, or when the incoming status is not -2 or -1 and is not one of these steps: 0→10,
        // 1→6, 2 or 3→-3, 3 or 5, 5 or 6→2 or 5, 10→11, 11→-4, -3 or 1.
        run {
            val iterator = tasks.iterator()
            while (iterator.hasNext()) {
                val task = iterator.next()
                synchronized(task.lock) {
                    val handler = task.handler
                    val current = handler.status
                    // a task in status -2 is not updated by a positive status
                    val shouldUpdate = -2 != current.toInt() || status <= 0
                    // per current status: whether the incoming status may not follow it
                    val skipFrom11 =
                        current.toInt() != 11 || status.toInt() != -4 && status.toInt() != -3 && status.toInt() != 1
                    val skipFrom10 =
                        current.toInt() != 10 || status.toInt() != 11
                    val skipFrom5Or6 =
                        current.toInt() != 5 && current.toInt() != 6 || status.toInt() != 2 && status.toInt() != 5
                    val skipFrom2Or3 =
                        current.toInt() != 2 && current.toInt() != 3 || status.toInt() != -3 && status.toInt() != 3 && status.toInt() != 5
                    val skipFrom1 =
                        current.toInt() != 1 || status.toInt() != 6
                    val skipFrom0 =
                        current.toInt() != 0 || status.toInt() != 10
                    // Example: current 1 with incoming 6 clears skipFrom1, so when 1 is not final
                    // the task is updated. Current 1 with incoming 3 leaves every skip flag true,
                    // so the loop moves on.
                    if (shouldUpdate && (current.toInt() != 3 && current.toInt() != 5
                                && current == status || ParcelReader.isFinalStatus(current) || status.toInt() != -2 && status.toInt() != -1 && skipFrom11 && skipFrom10 && skipFrom5Or6 && skipFrom2Or3 && skipFrom1 && skipFrom0)
                    ) {
                    } else {
                        // When shouldUpdate is false (current -2, incoming positive), this branch
                        // still returns true without updating, so the snapshot counts as consumed
                        // and is not passed to later tasks.
                        if (shouldUpdate) {
                            handler.update(messageSnapshot)
                        }

                        kotlin.jvm.internal.OooO0OO_2.OooO0OO(
                            3,
                            this,
                            null,
                            "updateKeepFlow"
                        )
                        return true
                    }
                }
            }
        }

        if (status.toInt() == -4) {
            val iterator = tasks.iterator()

            while (iterator.hasNext()) {
                val task = iterator.next()
                synchronized(task.lock) {
                    task.handler.task
                }
            }
        }

        // Single-task fallback. It rejects a repeat (except 3 and 5), a final current status, a
        // jump from 1–6 to 10 or 11, and a backwards move. Anything else is applied.
        if (tasks.size == 1) {
            val task = tasks[0]
            synchronized(task.lock) {
                kotlin.jvm.internal.OooO0OO_2.OooO0OO(
                    3,
                    this,
                    null,
                    "updateKeepAhead"
                )
                val handler = task.handler
                val current = handler.status

                val next = status.toInt()


                // whether the incoming status would move the task backwards
                val movesBack = if (current.toInt() != 1) {
                    if (current.toInt() != 2) {
                        if (current.toInt() != 3) {
                            if (current.toInt() == 5) {
                                next == 1 || next == 6
                            } else {
                                current.toInt() == 6 && (next == 0 || next == 1)
                            }
                        } else {
                            next == 0 || next == 1 || next == 2 || next == 6
                        }
                    } else {
                        next == 0 || next == 1 || next == 6
                    }
                } else {
                    next == 0
                }


                if (current.toInt() != 3 && current.toInt() != 5
                    && current == status
                    || ParcelReader.isFinalStatus(current)
                    || current >= 1 && current <= 6
                    && next >= 10 && next <= 11
                    || movesBack
                ) {
                    return false
                } else {
                    handler.update(messageSnapshot)
                    return true
                }
            }
        }

        return false
    }

    companion object {
        @JvmField
        var PRIMARY_INSTANCE: DownloadHelper? = null
        @JvmField
        var SECONDARY_INSTANCE: DownloadHelper? = null

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable == null) {
                return
            }
            try {
                closeable.close()
            } catch (ex2 : IOException) {

            }
        }

        @JvmStatic
        fun findLibraryEntry(
            context: Context?,
            abis: Array<String?>?,
            libraryName: String?,
            logger: o0OOO0o_2
        ): LibraryEntry? {
            val pathsArray = getApkPaths(context)
            var length = pathsArray.size
            var i = 0
            while (true) {
                if (i >= length) {
                    break
                }


                val path = pathsArray[i]
                var zipFile: ZipFile? = null
                // A path whose APK fails to open on all five attempts is skipped without error.
                var openAttempt = 0
                // try to open the APK up to five times
                while (openAttempt < 5) {
                    openAttempt++
                    try {
                        zipFile = ZipFile(File(path), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                    }
                }
                if (zipFile != null) {
                    // Found the APK, look for the corresponding entry.
                    var retry = 0
                    while (retry < 5) {
                        retry++
                        for (i2 in abis!!.indices) {
                            // With '/' as separator, ABI "arm64-v8a" and library "libfoo.so" give
                            // "lib/arm64-v8a/libfoo.so".
                            val entryPath =
                                "lib" + File.separatorChar + abis[i2] + File.separatorChar + libraryName
                            o0OOO0o_2.OooOO0O("Looking for %s in APK %s...", *arrayOf<Any?>(entryPath, path))

                            val libEntry = zipFile.getEntry(entryPath)
                            if (libEntry != null) {
                                val output = LibraryEntry(12, false)
                                output.zipFile = zipFile
                                output.entry = libEntry

                                return output
                            }
                        }
                    }
                    // The ZipFile is closed only when no ABI matched, before moving on to the next
                    // APK.
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                    }
                }
                i++
            }
            // Reached when no APK could be opened or none contained the library under any ABI.
            return null
        }

        @JvmStatic
        fun getApkPaths(context: Context?): Array<String> {
            val info: ApplicationInfo = context!!.getApplicationInfo()
            val splitDirs: Array<String>? = info.splitSourceDirs
            if (splitDirs != null && splitDirs.size != 0) {
                val pathsArray = arrayOfNulls<String>(splitDirs.size + 1)
                pathsArray[0] = info.sourceDir
                System.arraycopy(splitDirs, 0, pathsArray, 1, splitDirs.size)
                // The cast holds at runtime because arrayOfNulls<String> creates a String array,
                // and every slot is filled before returning.
                return (pathsArray as Array<String>)
            } else {
                val pathsArray = arrayOfNulls<String>(1)
                pathsArray[0] = info.sourceDir
                return pathsArray as Array<String>
            }
        }

        @JvmStatic
        fun listLibraryAbis(context: Context?, fileName: String?): Array<String> {
            val pathMatcher = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                        + File.separatorChar + fileName
            )
            val abiList = HashSet<String>()
            val pathsArray = getApkPaths(context)
            var length = pathsArray.size
            for (i in 0..<length) {
                val path = File(pathsArray[i])

                try {
                    val zipFile = ZipFile(path, ZipFile.OPEN_READ)
                    val entries = zipFile.entries()

                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        val matcher: Matcher = pathMatcher.matcher(entry.name)

                        if (matcher.matches()) {
                            abiList.add(matcher.group(1))
                        }
                    }
                } catch (e: IOException) {
                    // skip paths that can't be opened
                }
            }
            return abiList.toTypedArray()
        }
    }

    /**
     * Kind 4 wraps a new SHA-256 MessageDigest in a Resource, and the missing-algorithm case is
     * rethrown unchecked; every other kind returns a new o00000_2.
     */
    override fun create(): Any {
        when (kind) {
            4 -> {
                try {
                    return Resource(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
            }

            else -> return o00000_2()
        }
    }


    /**
     * A URL without a scheme is given "https" before being opened in an ACTION_VIEW activity. The
     * extra carries the caller's package name. When no activity can handle the intent, the call
     * does nothing.
     */
    override fun resolve(v: View, url: String) {
        var data: Uri? = Uri.parse(url)
        if (TextUtils.isEmpty(data!!.scheme)) {
            data = data.buildUpon().scheme("https").build()
        }

        val context = v.context
        val intent = Intent(Intent.ACTION_VIEW, data)

        intent.putExtra("com.android.browser.application_id", context.packageName)


        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    /**
     * Each listener is started as soon as it is added, and removeListener never stops it.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    @Throws(IOException::class)
    override fun initializeExtractor(mediaDataSource: MediaExtractor, source: Any?) {
        // Any source that is not an AssetFileDescriptor throws ClassCastException. Passing the
        // offset and length limits reading to the asset's slice of the shared file.
        val afd = source as AssetFileDescriptor
        mediaDataSource.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    override fun initializeRetriever(mediaDataSource: MediaMetadataRetriever, source: Any?) {
        val afd = source as AssetFileDescriptor
        mediaDataSource.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    /**
     * Values below 10 get "0" as prefix, for example 7 with "0", and negative numbers qualify too;
     * larger values get an empty prefix.
     */
    override fun format(time: Any?): String {
        val intValue = time as Int
        return StringOps.prefixed(intValue, if (intValue < 10) "0" else "")
    }

    override fun register(activity: FragmentActivity?) {

    }

    /**
     * Interning gives every equal id string one shared object, so snapshots with the same id are
     * handled one at a time across threads while different ids run in parallel.
     */
    override fun receive(messageSnapshot: MessageSnapshot) {
        val lock =
            (messageSnapshot.OooO00o.toString() as java.lang.String).intern() as String

        synchronized(lock) {
            val tasks = TaskListHolder.INSTANCE.getTasks(messageSnapshot.OooO00o)
            if (tasks.size > 0) {
                if (!consumeSnapshot(tasks, messageSnapshot)) {
                    // The log lists the id, the incoming status, the task count and each task's
                    // model status, separated by " | ".
                    val message = StringBuilder()
                    message.append(
                        "The event isn't consumed, id:" + messageSnapshot.OooO00o
                                + " status:" + messageSnapshot.OooOoO()
                                .toInt() + " task-count:" + tasks.size
                    )
                    val iterator = tasks.iterator()

                    while (iterator.hasNext()) {
                        val task = iterator.next()
                        message.append(" | ").append(task.model.status)
                    }

                    kotlin.jvm.internal.OooO0OO_2.OooO0OO(
                        4, this, null,
                        message.toString()
                    )
                }
            } else {

                kotlin.jvm.internal.OooO0OO_2.OooO0OO(
                    4, this, null,
                    "Receive the event %d, but there isn't any running task in the upper layer",
                    messageSnapshot.OooOoO()
                )
            }
        }
    }

    /**
     * Each call returns a new empty collection. Kinds 17 to 20 give TreeSet, ArrayDeque,
     * ConcurrentSkipListMap and TreeMap, and any other kind gives LinkedTreeMap.
     */
    override fun construct(): Any {
        when (kind) {
            17 -> return TreeSet<Any?>()

            18 -> return ArrayDeque<Any?>()

            19 -> return ConcurrentSkipListMap<Any?, Any?>()

            20 -> return TreeMap<Any?, Any?>()

            else -> return LinkedTreeMap<Any?, Any?>()
        }
    }
}
