/*
 * Lets the main screen ask its presenter for version information, delivered as a VersionBean
 * through onVersion, with no error callback.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.VersionBean

interface MainContract {

    interface View : BaseView {
        fun onVersion(versionBean: VersionBean)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun version()
    }

}
