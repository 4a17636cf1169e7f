/*
 * Defines the home screen's contract. The presenter handles subscription checks, configuration,
 * notices, a quick-login URL, and the Clash core's proxy group and tunnel mode, and the view
 * receives each result through its own callback. Only the config and notice requests have error
 * callbacks, which take a RespException.
 */
package com.pelmelio.mvp.contract

import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.TunnelState.Mode
import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.mvp.request.QuickLoginRequest
import com.pelmelio.mvp.response.ConfigBean
import com.pelmelio.mvp.response.NoticeBean
import com.pelmelio.net.ApiException.RespException

interface HomeContract {

    interface View : BaseView {

        fun availability(available: Boolean)

        fun onConfig(configBean: ConfigBean)

        fun onConfigError(e: RespException)

        fun onClashInfo(group: ProxyGroup, now: String)

        fun onClashMode(mode: Mode)

        fun onChangeMode()

        fun onQuickLoginUrl(url: String)

        fun onNotice(notice: List<NoticeBean>)

        fun onNoticeError(e: RespException)

    }

    abstract class Presenter(view: View) : BasePresenter<View>(view) {

        abstract fun checkSub()

        abstract fun sub(newSubUrl: String)

        /**
         * reCheck defaults to true, and an override cannot declare its own default, so every
         * caller that omits it passes true.
         */
        abstract fun getSub(reCheck: Boolean = true)

        abstract fun availability()

        abstract fun config()

        abstract fun quickLoginUrl(request: QuickLoginRequest)

        abstract fun clashInfo()

        abstract fun startClash()

        abstract fun clashMode()

        /**
         * onChangeMode carries no mode, so a view that needs the new value has to ask again
         * through clashMode.
         */
        abstract fun changeMode(mode: Mode)

        abstract fun notice()

    }

}
