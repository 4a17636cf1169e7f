/*
 * Callbacks a view implements for loading, error display, refresh, paging results and sending to
 * login.
 */
package com.pelmelio.base

interface BaseView {

    fun showLoading(msg: String)

    fun dismissLoading()

    fun showError(msg: String)

    fun refreshFinish()

    fun onLoadMoreComplete()

    fun onLoadMoreEnd()

    fun onLoadMoreFail()

    fun toLogin(msg: String? = null)
}
