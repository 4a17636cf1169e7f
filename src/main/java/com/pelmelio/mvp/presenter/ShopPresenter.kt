/*
 * Loads shop plans in two chained requests: config() fetches the user config, and only its success
 * calls planList. planList fetches the plans and hands them to the view together with that config.
 * Before delivery, plans are filtered against shopExcludeIds from ConfigHelper's controlData.
 * onRefresh restarts this chain after the base refresh. info() separately stores an InfoBean via
 * UserHelper and passes no error handler.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.ShopContract
import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.PlanBean
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiException

class ShopPresenter(view: ShopContract.View) : ShopContract.Presenter(view) {

    override fun config() {
        // A config failure still ends refreshing and reports through onPlanListError.
        executeRequest(showError = false, request = {
            apiService.userConfig()
        }, onSuccess = { configSuccess(it) }, onError = { configError(it) })
    }

    private fun configSuccess(bean: UserConfigBean) {
        planList(bean)
    }

    private fun configError(e: ApiException.RespException) {
        mView?.refreshFinish()
        mView?.onPlanListError(e);
    }

    override fun info() {
        executeRequest(request = {
            apiService.info()
        }, onSuccess = { infoSuccess(it) })
    }

    private fun infoSuccess(bean: InfoBean) {
        UserHelper.instance.saveInfo(bean)
    }

    /**
     * 套餐
     */
    override fun planList(bean: UserConfigBean) {
        executeRequest(request = {
            apiService.planList()
        }, onSuccess = { planListSuccess(bean, it) }, onError = { planListError(it) })
    }

    private fun planListSuccess(bean: UserConfigBean, list: List<PlanBean>) {
        val controlData = ConfigHelper.instance.controlData
        // .let runs even when controlData or shop is null. The block then sees null, which
        // isNullOrEmpty treats like an empty list, so every plan is delivered unchanged.
        controlData?.shop?.shopExcludeIds.let {
            if (it.isNullOrEmpty()) {
                mView?.onPlanList(list, bean)
            } else {
                // Drop plans whose id is in the exclude list
                val target = list.filter { plan -> !it.contains(plan.id) }
                // For plan ids 1, 2, 3 and an exclude list holding 2, the view gets plans 1 and 3
                // with the same config bean.
                mView?.onPlanList(target, bean)
            }
        }
    }

    private fun planListError(e: ApiException.RespException) {
        mView?.onPlanListError(e);
    }

    override fun onRefresh() {
        super.onRefresh()
        // Calling config() reloads the plans through the config-then-planList chain.
        config()
    }
}
