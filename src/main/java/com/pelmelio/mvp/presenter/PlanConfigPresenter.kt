package com.pelmelio.mvp.presenter

import com.pelmelio.app.asRequestBody
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils

class PlanConfigPresenter(view: PlanConfigContract.View) : PlanConfigContract.Presenter(view) {

    override fun plan(id: Int) {
        executeRequest(
            requestBlock = {
                apiService.userConfig()
            },
            successBlock = {
                executeRequest(
                    requestBlock = {
                        apiService.plan(id)
                    },
                    successBlock = { planBean ->
                        mView?.dismissLoading()
                        mView?.onPlan(planBean, it)
                    },
                    errorBlock = {
                        mView?.dismissLoading()
                        mView?.onPlanError(it)
                    }
                )
            },
            errorBlock = {
                mView?.dismissLoading()
                mView?.onPlanError(it)
            },
            onStart = {
                mView?.showLoading(null)
            }
        )
    }

    override fun checkCoupon(request: CheckCouponRequest) {
        executeRequest(
            requestBlock = {
                apiService.checkCoupon(request.asRequestBody)
            },
            successBlock = {
                mView?.onCheckCoupon(it)
            },
            errorBlock = {
                val view = mView ?: return@executeRequest
                var errorMsg: String? = null
                // The exception message carries the server's JSON error body
                val bean = try {
                    GsonUtils.instance.gson
                        .fromJson(it.message, ApiResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (bean != null) {
                    errorMsg = bean.errors?.email?.last() ?: bean.errors?.password?.last() ?: bean.message
                }
                if (errorMsg == null) {
                    errorMsg = it.message
                }
                view.showError(errorMsg)
            },
            showLoadingDialog = true
        )
    }

    override fun orderSave(request: OrderSaveRequest) {
        executeRequest(
            requestBlock = {
                apiService.orderSave(request.asRequestBody)
            },
            successBlock = {
                mView?.onOrderSave(it)
            },
            errorBlock = {
                val view = mView ?: return@executeRequest
                var errorMsg: String? = null
                // The exception message carries the server's JSON error body
                val bean = try {
                    GsonUtils.instance.gson
                        .fromJson(it.message, ApiResponse::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (bean != null) {
                    errorMsg = bean.errors?.email?.last() ?: bean.errors?.password?.last() ?: bean.message
                }
                if (errorMsg == null) {
                    errorMsg = it.message
                }
                view.showError(errorMsg)
            },
            showLoadingDialog = true
        )
    }
}
