/*
 * Pairs the node list view with a presenter that loads the proxies of a named group and selects
 * one. Errors come back as plain message strings rather than RespException, and onSelected carries
 * no data.
 */
package com.pelmelio.mvp.contract

import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.model.ProxyModel

interface NodeListContract {

    interface View : BaseView {

        fun onProxyList(proxyList: List<ProxyModel>, group: ProxyGroup)

        fun onProxyListError(msg: String)

        fun onSelected()

    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun proxyList(groupName: String)

        abstract fun select(group: String, proxy: String)

    }

}
