/*
 * Reads the sizes of an activity's system bars once, at construction: status bar, action bar,
 * navigation bar height and width, plus orientation and the smallest screen side in dp. The
 * companion helpers look up framework "dimen" resources by name and rescale them between app and
 * system density. Navigation bar sizes are read only after isNavigationBarShown compares the real
 * and usable display sizes. Every property is fixed in init, so a new instance is needed after a
 * rotation or configuration change.
 */
package com.gyf.immersionbar

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import kotlin.math.min

class SystemBarMetrics(activity: Activity) {
    val statusBarHeight: Int
    val actionBarHeight: Int
    val navigationBarHeight: Int
    val navigationBarWidth: Int
    val hasNavigationBar: Boolean
    val isPortrait : Boolean
    val smallestWidthDp: Float

    init {
        isPortrait = activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        // Converts pixels to dp, for example 1080 px at density 2.625 gives about 411.4 dp.
        val widthDp = metrics.widthPixels / metrics.density
        val heightDp = metrics.heightPixels / metrics.density
        smallestWidthDp = min(widthDp, heightDp)

        statusBarHeight = getSystemDimenPixels(activity, "status_bar_height")
        val actionContainer: View? = activity.window.findViewById(R.id.action_bar_container)
        // The container reports 0 when it is absent or not yet measured, so the theme's
        // actionBarSize is used instead.
        actionBarHeight = (actionContainer?.measuredHeight ?: 0).let {
            if (it == 0) {
                val typedValue = TypedValue()
                activity.theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true
                )
                TypedValue.complexToDimensionPixelSize(typedValue.data, activity.resources.displayMetrics)
            } else it
        }
        navigationBarHeight = if (isNavigationBarShown(activity)) {
            getNavigationBarHeight(
                activity
            )
        } else 0
        navigationBarWidth = if (isNavigationBarShown(activity)) {
            getSystemDimenPixels(activity, "navigation_bar_width")
        } else 0
        // Only the height decides this, so a bar with a width but zero height counts as absent.
        hasNavigationBar = navigationBarHeight > 0
    }

    /**
     * This is true for any portrait orientation, and otherwise only when the smallest side is at
     * least 600 dp.
     */
    val isTablet: Boolean
        get() = smallestWidthDp >= 600 || isPortrait


    companion object {
        @JvmStatic
        fun getSystemDimenPixels(context: Context, name: String): Int {
            try {
                val resources = Resources.getSystem()
                val resourceId = resources.getIdentifier(name, "dimen", "android")
                // getIdentifier returns 0 for an unknown name, which falls through to the 0
                // result.
                if (resourceId > 0) {
                    val height = context.resources.getDimensionPixelSize(resourceId)
                    val actualHeight = resources.getDimensionPixelSize(resourceId)
                    // The value is rescaled when the app's value is larger than the system's, or
                    // on Q and later for any name except status_bar_height. For example, 63 px at
                    // system density 2.625 and app density 3.0 gives 55.125, which becomes 55.
                    if (actualHeight < height || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && name != "status_bar_height") {
                        // rescale the app's value from the app density to the system density, rounded half away from zero
                        val scaled = height * resources.displayMetrics.density /
                                context.resources.displayMetrics.density
                        return (if (scaled >= 0f) scaled + 0.5f else scaled - 0.5f).toInt()
                    } else {
                        return actualHeight
                    }
                }
            } catch (e: Resources.NotFoundException) {
            }
            // A missing resource or a NotFoundException both give 0.
            return 0
        }

        @JvmStatic
        fun getNavigationBarHeight(context: Context): Int {
            val oriental = (context.resources
                .configuration.orientation)
            // Landscape has its own resource because the bar's size can differ there.
            val keyword = if (oriental == Configuration.ORIENTATION_PORTRAIT) {
                "navigation_bar_height"
            } else {
                "navigation_bar_height_landscape"
            }
            return getSystemDimenPixels(
                context,
                keyword
            )
        }

        @JvmStatic
        fun isNavigationBarShown(activity: Activity): Boolean {
            val barInfo = GestureUtils.getGestureBean(activity)
            // A gesture setup without checkNavigation is reported as having no bar, before any
            // display size is compared.
            if (!barInfo.checkNavigation && barInfo.isGesture) {
                return false
            }
            val windowManager = activity.windowManager
            val d = windowManager.defaultDisplay

            // full display size, including the navigation bar
            val outMetrics = DisplayMetrics()
            d.getRealMetrics(outMetrics)
            val realHeight = outMetrics.heightPixels
            val realWidth = outMetrics.widthPixels
            val widthPixels: Int

            // usable display size, without the navigation bar
            val displayMetrics = DisplayMetrics()
            d.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels

            widthPixels = displayMetrics.widthPixels
            // A gap in either width or height counts, which covers a bar at the side in landscape
            // as well as one at the bottom.
            return realWidth - widthPixels > 0 || realHeight - displayHeight > 0
        }
    }


}
