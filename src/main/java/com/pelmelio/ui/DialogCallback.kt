/*
 * Wraps ten call targets behind one Function1 so a single class can serve as the callback for
 * several dialogs and async completions. The constructor fixes the target and its two leading
 * arguments; invoke supplies the third and returns whatever the target returns. Each branch casts
 * the stored values to the types its target expects, so an id must be paired with matching values
 * when the instance is built.
 */
package com.pelmelio.ui

import com.pelmelio.mvp.response.ControlBean
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.net.ApiException
import com.pelmelio.ui.login.RegisterActivity
import com.pelmelio.ui.mine.InviteActivity
import com.pelmelio.ui.mine.WithdrawDialog
import com.pelmelio.ui.shop.OrderDetailActivity
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.view.TipsDialog
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.future.FutureKt
import tasks.HandlerTask

/**
 * Single-argument callback that forwards to one of several handlers,
 * chosen by [switchId], passing along the two captured values.
 */
class DialogCallback(val switchId: Int,  val first: Any, val second: Any) : Function1<Any?, Any?> {
    /**
     * Casts run only here, not in the constructor, so a mismatched id and values pass construction
     * and fail with a ClassCastException on the first call; a null value fails the non-null casts
     * the same way.
     */
    override fun invoke(value: Any?): Any? {
        return when (this.switchId) {
            0 -> {
                BootActivity.showLoginErrorDialog(
                    this.first as ApiException.RespException,
                    this.second as BootActivity,
                    value as TipsDialog
                )
            }
            1 -> {
                BootActivity.showAgreementDialog(
                    this.first as ControlBean.AgreementsBean,
                    this.second as BootActivity,
                    value as TipsDialog
                )
            }
            2 -> {
                MainActivity.openDownloadPage(
                    this.first as MainActivity,
                    this.second as VersionBean,
                    value as TipsDialog
                )
            }
            3 -> {
                // ArrayList<*> checks only the list type, not its elements, so wrong element types
                // get past this cast.
                InviteActivity.setupWithdrawDialog(
                    this.first as ArrayList<*>,
                    this.second as InviteActivity,
                    value as WithdrawDialog
                )
            }
            4 -> {
                // Only the first value is cast here; the second value and the argument pass
                // through untyped, so any value, including null, is accepted for them.
                `SequencesKt___SequencesKt$minus$1`.OooO00o(this.first as Ref.BooleanRef, this.second, value)
            }
            5 -> {
                // Cases 5 and 6 expect a Throwable as the argument instead of a dialog.
                HandlerContext.OooO0OO(
                    this.first as HandlerContext,
                    this.second as HandlerTask,
                    value as Throwable
                )
            }
            6 -> {
                FutureKt.OooO0O0(
                    this.first as CompletableFuture<*>,
                    this.second as Deferred<*>,
                    value as Throwable
                )
            }
            7 -> {
                RegisterActivity.showConfigErrorDialog(
                    this.first as String,
                    this.second as RegisterActivity,
                    value as TipsDialog
                )
            }
            8 -> {
                OrderDetailActivity.onOrderDetailErrorDialog(
                    this.first as String,
                    this.second as OrderDetailActivity,
                    value as TipsDialog
                )
            }
            9 -> {
                PlanConfigActivity.showBuyTipDialog(
                    this.first as ControlBean.BuyTipBean,
                    this.second as PlanConfigActivity,
                    value as TipsDialog
                )
            }
            else -> {
                // Every id outside 0 to 9, for example 10 or -1, lands here instead of failing.
                PlanConfigActivity.finishDialogContentLambda(
                    this.first as String,
                    this.second as PlanConfigActivity,
                    value as TipsDialog
                )
            }
        }
    }
}
