/*
 * Pairs a view that receives the installed-app list with a presenter that builds it from a UiStore
 * and the set of entries already chosen.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.model.AppInfo
import com.pelmelio.store.UiStore

interface AccessControlContract {

    interface View : BaseView {
        fun onLoadApps(apps: List<AppInfo>)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun loadApps(store: UiStore, selection: Set<String>)
    }

}
