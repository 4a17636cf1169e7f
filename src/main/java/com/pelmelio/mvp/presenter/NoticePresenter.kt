/*
 * Requests the notice list through executeRequest and hands either the list or the RespException
 * to the view; refresh simply re-issues the request.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.mvp.contract.NoticeContract
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException

/**
 * 公告模块
 */
class NoticePresenter(view: NoticeContract.View) : NoticeContract.Presenter(view) {
    override fun notice() {
        executeRequest(request = { apiService.notice() }, onSuccess = { handleNotice(it) },
            onError = { handleNoticeError(it) })
    }

    override fun onRefresh() {
        // The base refresh runs first, then a fresh notice request starts, so every refresh
        // triggers one network call.
        super.onRefresh()
        notice()
    }

    private fun handleNotice(list: List<NoticeBean>) {
        mView?.onNotice(list)
    }

    private fun handleNoticeError(e: ApiException.RespException) {
        mView?.onNoticeError(e)
    }
}
