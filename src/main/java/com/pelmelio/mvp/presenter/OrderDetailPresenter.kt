/*
 * Drives an order detail screen. It loads the user config and then the order by tradeNo, polls the
 * order status until it changes, and sends cancel and checkout requests, passing each result to
 * the view. tradeNo must be set before any call, since every order request uses it. orderCheck
 * also fetches the payment list while mPaymentEmpty is true. Cancel and checkout reload the detail
 * on success, and on failure try to read the error text as an ApiResponse to pick a clearer
 * message.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.R
import com.pelmelio.app.asRequestBody
import com.pelmelio.app.getAsString
import com.pelmelio.mvp.contract.OrderDetailContract
import com.pelmelio.mvp.request.OrderCancelRequest
import com.pelmelio.mvp.request.OrderCheckoutRequest
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import kotlinx.coroutines.delay

class OrderDetailPresenter(view: OrderDetailContract.View) : OrderDetailContract.Presenter(view) {
    /**
     * Nothing in this class clears it, so while it stays true every poll round also requests the
     * payment list.
     */
    var mPaymentEmpty = true
    var tradeNo = ""
    /**
     * Cleared once a non-zero status arrives, after which later orderCheck calls return at once.
     */
    private var mOpenCheck = true
    /**
     * Lets the first poll run without waiting; it is cleared inside the request, so every later
     * round waits.
     */
    private var mFirstCheck = true
    /**
     * Makes onOrderDetailError reach the view at most once, whether the config or the order
     * request failed; later failures only dismiss the loading dialog.
     */
    private var mFirstDetail = true

    override fun orderDetail(isShowLoading: Boolean) {
        // The order request starts only after the config succeeds, so the view always receives
        // both together.
        executeRequest(request = {
            apiService.userConfig()
        }, onStart = {
            if (isShowLoading) {
                mView?.showLoading(getAsString(R.string.please_wait))
            }
        }, onSuccess = { config ->
            executeRequest(request = {
                apiService.orderDetail(tradeNo)
            }, onSuccess = {
                if (isShowLoading) {
                    mView?.dismissLoading()
                }
                mView?.onOrderDetail(it, config)
            }, onError = {
                if (isShowLoading) {
                    mView?.dismissLoading()
                }
                if (mFirstDetail) {
                    mFirstDetail = false
                    mView?.onOrderDetailError(it)
                }
            })
        }, onError = {
            if (isShowLoading) {
                mView?.dismissLoading()
            }
            if (mFirstDetail) {
                mFirstDetail = false
                mView?.onOrderDetailError(it)
            }
        })
    }

    // Polls the order status; every check after the first waits 3 seconds
    override fun orderCheck() {
        if (!mOpenCheck) {
            return
        }
        if (mPaymentEmpty) {
            paymentList()
        }
        executeRequest(request = {
            if (!mFirstCheck) {
                delay(3000)
            }
            mFirstCheck = false
            apiService.orderCheck(tradeNo)
        }, onSuccess = {
            if (it == 0) {
                // Status 0 means unchanged, so another round is started.
                orderCheck()
            } else {
                // Any other status, for example 1, stops polling and refreshes the detail without
                // a loading dialog.
                mOpenCheck = false
                orderDetail(false)
            }
        })
    }

    override fun orderCancel() {
        executeRequest(showLoading = true, request = {
            val data = OrderCancelRequest()
            data.trade_no = tradeNo
            apiService.orderCancel(data.asRequestBody)
        }, onSuccess = {
            if (it) {
                // A true result means the cancel went through, so the order is reloaded to show
                // its new state.
                orderDetail()
            } else {
                mView?.showError(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
        }, onError = {
            var message = it.message
            val response = try {
                GsonUtils.instance.gson.fromJson(it.message, ApiResponse::class.java) as ApiResponse<*>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response != null) {
                // Prefers the last email error, then the last password error, then the response
                // message, then the raw error text; if parsing throws, the raw text is kept.
                message = response.errors?.email?.last()
                    ?: response.errors?.password?.last()
                    ?: response.message
                    ?: it.message
            }
            mView?.showError(message)
        })
    }

    override fun orderCheckout(data: OrderCheckoutRequest) {
        executeAnyRequest(showLoading = true, request = {
            apiService.orderCheckout(data.asRequestBody)
        }, onSuccess = {
            if (it?.data is Boolean) {
                orderDetail()
            } else if (it?.data is String) {
                mView?.onOrderCheckout(it)
            }
        }, onError = {
            var message = it.message
            val response = try {
                GsonUtils.instance.gson.fromJson(it.message, ApiResponse::class.java) as ApiResponse<*>?
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response != null) {
                message = response.errors?.email?.last()
                    ?: response.errors?.password?.last()
                    ?: response.message
                    ?: it.message
            }
            mView?.showError(message)
        })
    }

    override fun paymentList() {
        // Failures go to onPaymentListError, kept apart from order detail errors.
        executeRequest(request = {
            apiService.paymentList()
        }, onSuccess = {
            mView?.onPaymentList(it)
        }, onError = {
            mView?.onPaymentListError(it)
        })
    }
}
