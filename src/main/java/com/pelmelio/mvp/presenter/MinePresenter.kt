/*
 * Loads and shows the data of a "mine" screen and submits orders, with each call sent through
 * executeRequest and its result passed to the view, which may be null. A refresh starts the
 * subscription, user-config and stat requests. A successful user-config fetch then triggers the
 * info request, so the view gets both results together. Every handler except stat's turns a
 * failure into one message for showError.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MineContract
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.mvp.response.UserConfigBean
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils

class MinePresenter constructor(view: MineContract.View) : MineContract.Presenter(view) {
    /**
     * This is the only request here that asks executeRequest to show a loading indicator.
     */
    public override fun orderSave(request: OrderSaveRequest) {
        executeRequest(request = { apiService.orderSave(request.asRequestBody) },
            showLoading = true,
            onSuccess = { data ->
                mView?.onOrderSave(data)
            },
            onError = { err ->
                // The error message carries the server's JSON body; prefer its field errors, then its message
                val response = try {
                    // A message that is not JSON makes parsing throw; the null result then falls
                    // through the chain to the raw err.message.
                    GsonUtils.instance.fromJson<ApiResponse<Any>>(err.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                mView?.showError(response?.errors?.email?.last() ?: response?.errors?.password?.last() ?: response?.message ?: err.message)
            })
    }

    public override fun onRefresh() {
        // The base refresh runs before these three requests are started.
        super.onRefresh()
        getSub()
        userConfig()
        stat()
    }

    /**
     * The subscription is saved in UserHelper before the view is told, so the stored copy is
     * current when onSub runs.
     */
    override fun getSub() {
        executeRequest(request = { apiService.sub() },
            onSuccess = { data ->
                UserHelper.instance.saveSub(data)
                mView?.onSub(data)
            },
            onError = { err ->
                val response = try {
                    GsonUtils.instance.fromJson<ApiResponse<Any>>(err.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                mView?.showError(response?.errors?.email?.last() ?: response?.errors?.password?.last() ?: response?.message ?: err.message)
            })
    }

    /**
     * The config is not given to the view here; it is passed into info and reaches the view only
     * if that request succeeds.
     */
    override fun userConfig() {
        executeRequest(request = { apiService.userConfig() },
            onSuccess = { data ->
                info(data)
            },
            onError = { err ->
                val response = try {
                    GsonUtils.instance.fromJson<ApiResponse<Any>>(err.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                mView?.showError(response?.errors?.email?.last() ?: response?.errors?.password?.last() ?: response?.message ?: err.message)
            })
    }

    /**
     * UserHelper stores only the info; the bean from userConfig travels alongside it to onInfo.
     */
    override fun info(bean: UserConfigBean) {
        executeRequest(request = { apiService.info() },
            onSuccess = { data ->
                UserHelper.instance.saveInfo(data)
                mView?.onInfo(data, bean)
            },
            onError = { err ->
                val response = try {
                    GsonUtils.instance.fromJson<ApiResponse<Any>>(err.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                mView?.showError(response?.errors?.email?.last() ?: response?.errors?.password?.last() ?: response?.message ?: err.message)
            })
    }

    /**
     * No onError is given, so a failed stat request reaches no showError call in this class.
     */
    override fun stat() {
        executeRequest(request = { apiService.stat() },
            onSuccess = { data ->
                mView?.onStat(data)
            })
    }
}
