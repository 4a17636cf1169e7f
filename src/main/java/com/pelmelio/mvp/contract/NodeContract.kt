/*
 * Connects the node screen to a presenter that lists proxy group names and runs speed tests per
 * group. onSpeedTestDone names the group that finished, so a view can track several tests.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView

interface NodeContract {

    interface View : BaseView {
        fun onGroupNames(groupNames: List<String>)
        fun onGroupNamesError(msg: String)

        fun onSpeedTestDone(groupName: String)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun groupNames()

        abstract fun speedTest(groupName: String)
    }

}
