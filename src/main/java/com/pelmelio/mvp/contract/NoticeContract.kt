/*
 * Declares the notice screen contract: a presenter built around a View with a no-argument notice()
 * trigger, and a View that receives a NoticeBean list or a RespException.
 */
package com.pelmelio.mvp.contract

import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException

interface NoticeContract {
    interface View : BaseView {
        fun onNotice(list: List<NoticeBean>)

        fun onNoticeError(e: ApiException.RespException)
    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {
        abstract fun notice()

    }
}
