/*
 * Overrides only the vertical snap preference of LinearSmoothScroller.
 */
package com.pelmelio.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 平滑滚动到目标项并停在顶部；bottomLower 为 true 时向下滚动的目标停在底部
 */
class LinearTopSmoothScroller(context: Context, private val bottomLower: Boolean) :
    LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        val preference = super.getVerticalSnapPreference()
        // Every case except a downward target with bottomLower set snaps to the start, including
        // SNAP_TO_ANY when there is no direction.
        return if (bottomLower && preference == SNAP_TO_END) SNAP_TO_END else SNAP_TO_START
    }
}
