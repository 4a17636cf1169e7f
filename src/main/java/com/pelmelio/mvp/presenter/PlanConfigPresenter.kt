/*
 * Drives the plan configuration screen by loading a plan, checking coupons and saving orders
 * through apiService, then reporting results to mView. Loading a plan takes two chained requests,
 * user config first and then the plan, and both results reach the view together. The coupon and
 * order calls share one error path: it reads the exception message as a JSON ApiResponse and shows
 * the most specific error text it finds.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.R
import com.pelmelio.app.asRequestBody
import com.pelmelio.app.getAsString
import com.pelmelio.mvp.contract.PlanConfigContract
import com.pelmelio.mvp.request.CheckCouponRequest
import com.pelmelio.mvp.request.OrderSaveRequest
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils

class PlanConfigPresenter(view: PlanConfigContract.View) : PlanConfigContract.Presenter(view) {

    /**
     * The plan request starts only after userConfig succeeds, and the config result is passed to
     * onPlan alongside the plan. A failure at either stage goes to onPlanError.
     */
    override fun plan(id: Int) {
        // Only this outer request shows the loading dialog. Its onSuccess does not dismiss it, so
        // the dialog stays up until the inner request's success or error handler closes it.
        executeRequest(
            request = {
                apiService.userConfig()
            },
            onSuccess = {
                executeRequest(
                    request = {
                        apiService.plan(id)
                    },
                    onSuccess = { planBean ->
                        mView?.dismissLoading()
                        mView?.onPlan(planBean, it)
                    },
                    onError = {
                        mView?.dismissLoading()
                        mView?.onPlanError(it)
                    }
                )
            },
            onError = {
                mView?.dismissLoading()
                mView?.onPlanError(it)
            },
            onStart = {
                mView?.showLoading(getAsString(R.string.please_wait))
            }
        )
    }

    /**
     * On success the raw result goes straight to onCheckCoupon.
     */
    override fun checkCoupon(request: CheckCouponRequest) {
        executeRequest(
            request = {
                apiService.checkCoupon(request.asRequestBody)
            },
            onSuccess = {
                mView?.onCheckCoupon(it)
            },
            onError = {
                val view = mView ?: return@executeRequest
                var errorMsg: String? = null
                // The exception message carries the server's JSON error body
                val bean = try {
                    GsonUtils.instance.gson
                        .fromJson(it.message, ApiResponse::class.java)
                } catch (e: Exception) {
                    // A parse failure is only logged, so a non-JSON message still reaches the view
                    // through the fallback below.
                    e.printStackTrace()
                    null
                }
                if (bean != null) {
                    // Priority is the last email error, then the last password error, then the
                    // top-level message; with email errors ["a","b"], "b" is shown.
                    errorMsg = bean.errors?.email?.last() ?: bean.errors?.password?.last() ?: bean.message
                }
                if (errorMsg == null) {
                    // This raw-message fallback covers both an unparsed body and a parsed body
                    // with no usable field.
                    errorMsg = it.message
                }
                view.showError(errorMsg)
            },
            showLoading = true
        )
    }

    /**
     * Uses the same error handling as checkCoupon; on success the result goes to onOrderSave.
     */
    override fun orderSave(request: OrderSaveRequest) {
        executeRequest(
            request = {
                apiService.orderSave(request.asRequestBody)
            },
            onSuccess = {
                mView?.onOrderSave(it)
            },
            onError = {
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
            showLoading = true
        )
    }
}
