/*
 * Runs a screen where the user types a subject and a message and submits them as a ticket through
 * TicketAddPresenter. main wires the toolbar and the input fields to two small nested listener
 * classes, each holding the activity and an integer type that picks its behaviour. On submit, both
 * fields are trimmed and checked in order, and the first empty one gets an inline error; otherwise
 * a TicketAddRequest goes to mPresenter. The presenter reports back through onTicketAdd or
 * onTicketAddError, which turn the outcome into a toast. Every member reaches the views through
 * binding, which is lateinit and set only in initLayoutId, so reading it before that call throws.
 */
package com.pelmelio.ui.mine

import android.graphics.Typeface
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.app.getAsColor
import com.pelmelio.app.textFocusEnd
import com.pelmelio.app.toastError
import com.pelmelio.app.toastSuccess
import com.pelmelio.base.BaseActivity
import com.pelmelio.databinding.ActivityTicketAddBinding
import com.pelmelio.mvp.contract.TicketAddContract
import com.pelmelio.mvp.presenter.TicketAddPresenter
import com.pelmelio.mvp.request.TicketAddRequest
import com.pelmelio.net.ApiException
import com.pelmelio.net.ApiResponse
import com.pelmelio.utils.GsonUtils
import com.pelmelio.view.MyTextView
import kotlin.jvm.internal.OooO0o_2

/**
 * Implements TicketAddContract.View so that the presenter built in createPresenter has this
 * activity to report results to.
 */
class TicketAddActivity : BaseActivity<TicketAddPresenter, Any>(),
    TicketAddContract.View {

    /**
     * Private, yet the nested listener classes read it through their activity reference, because
     * Kotlin lets nested classes use the outer class's private members.
     */
    private lateinit var binding: ActivityTicketAddBinding

    /**
     * Inflates the view binding and hands its root back as the screen's content view. This is the
     * only assignment of binding.
     */
    override fun initLayoutId(): View {
        binding = ActivityTicketAddBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The !! throws if the toolbar's statusBarBinding is null. The status-bar view and the
        // system status bar height are passed to ImmersionBar.setTitleBar after the base class has
        // done its own status bar setup.
        binding.toolbar.statusBarBinding!!.statusBar.let {
            ImmersionBar.setTitleBar(
                this,
                ImmersionBar.getStatusBarHeight(this),
                it
            )
        }
    }

    /**
     * Only wires views and listeners and calls nothing that suspends, so it finishes as soon as it
     * runs.
     */
    override suspend fun main() {
        // The title text is the result of OooO0o_2.OooOOO0 called with two byte arrays. Every
        // toast and error text in this file comes from the same kind of call with its own pair of
        // arrays.
        binding.toolbar.titleText.text =
            OooO0o_2.OooOOO0(
                byteArrayOf(
                    91,
                    26,
                    -41,
                    -26,
                    14,
                    2,
                    104,
                    -79,
                    52,
                    83,
                    99,
                    -108,
                    -62,
                    44,
                    116,
                    -97,
                    -69,
                    4,
                    110,
                    -78,
                    -100,
                    5,
                    126,
                    -126,
                    106,
                    79
                ),
                byteArrayOf(
                    92,
                    15,
                    26,
                    -14,
                    -70,
                    -92,
                    -31,
                    38,
                    30,
                    -29,
                    64,
                    18,
                    34,
                    68,
                    72,
                    Byte.MIN_VALUE,
                    41,
                    104,
                    67,
                    -47,
                    -31,
                    -21,
                    7,
                    -88
                )
            )
        // TicketAddClickListener with type 0 goes back; the same class with type 1 is attached to
        // the submit button below.
        binding.toolbar.backButton.setOnClickListener(TicketAddClickListener(this, 0))
        // GONE rather than INVISIBLE, so the hidden button also takes no layout space.
        binding.toolbar.rightButton.visibility = View.GONE

        // Type 0 maps to the subject label and frame, and type 1 to the message pair. Any other
        // number matches no branch in onFocusChange, so the listener would do nothing.
        binding.subjectEdit.onFocusChangeListener =
            TicketAddFocusListener(this, 0)
        binding.messageEdit.onFocusChangeListener =
            TicketAddFocusListener(this, 1)
        binding.submitButton.setOnClickListener(TicketAddClickListener(this, 1))
    }

    /**
     * Passes this activity as the view the presenter reports to.
     */
    override fun createPresenter(): TicketAddPresenter {
        return TicketAddPresenter(this)
    }

    /**
     * On false, an error toast is shown and the screen stays open with the typed text intact, so
     * the user can resubmit. On true, a success toast is shown and the screen closes.
     */
    override fun onTicketAdd(success: Boolean) {
        if (!success) {
            (
                OooO0o_2.OooOOO0(
                    byteArrayOf(
                        -92,
                        -37,
                        -77,
                        -16,
                        80,
                        -118,
                        -27,
                        29,
                        27,
                        122,
                        63,
                        75,
                        -69,
                        8,
                        87,
                        123,
                        -25,
                        9,
                        -18,
                        14,
                        8,
                        84,
                        -87,
                        59,
                        24,
                        93,
                        3
                    ),
                    byteArrayOf(
                        -11,
                        -45,
                        -63,
                        -112,
                        -94,
                        66,
                        -13,
                        119,
                        7,
                        14,
                        83,
                        -126,
                        2,
                        119,
                        43,
                        2,
                        104,
                        -41,
                        -115,
                        -21,
                        -65,
                        -76,
                        -98,
                        -95,
                        -24,
                        -45
                    )
                )
            ).toastError()
            // Without this return, a failed request would also show the success toast and close
            // the screen.
            return
        }
        (
            OooO0o_2.OooOOO0(
                byteArrayOf(
                    99,
                    86,
                    -1,
                    -115,
                    3,
                    114,
                    -30,
                    -62,
                    16,
                    66,
                    23,
                    118,
                    -22,
                    114,
                    12,
                    105,
                    17,
                    111,
                    57,
                    31,
                    95,
                    -37,
                    112,
                    75,
                    -13,
                    -6
                ),
                byteArrayOf(
                    -26,
                    -59,
                    27,
                    58,
                    67,
                    23,
                    -106,
                    -83,
                    71,
                    38,
                    -28,
                    76,
                    44,
                    59,
                    42,
                    60,
                    -10,
                    -1,
                    95,
                    102,
                    60,
                    -66,
                    58,
                    41,
                    105,
                    -67
                )
            )
        ).toastSuccess()
        // Closes the screen only after the success toast has been queued.
        backPressed()
    }

    /**
     * Treats the exception message as a JSON body. For example, errors.email of [a, b] shows b.
     * With no email list, errors.password of [c] shows c. With neither, response.message is shown.
     * If parsing fails, or the chosen text is null, e.message is shown instead.
     */
    override fun onTicketAddError(e: ApiException.RespException) {
        val er =
            (try {
                // Gson parses into the raw ApiResponse class, and the cast below views the result
                // as ApiResponse<*>?.
                GsonUtils.instance.gson.fromJson(e.message, ApiResponse::class.java)
            } catch (ex: Exception) {
                // A body that isn't valid JSON for ApiResponse lands here, and er becomes null, so
                // the fallback is the exception's own message.
                ex.printStackTrace()
                null
            }) as ApiResponse<*>?

        // Prefer the last field error from the response body, then its message, then the exception's
        val msg =
            er?.let { response ->
                response.errors?.email?.last() ?: response.errors?.password.let { password ->
                    if (password != null) password.last() else response.message
                }
            } ?: e.message

        // Whichever text was chosen is shown as an error toast. The screen stays open so the user
        // can retry.
        msg.toastError()
    }

    /**
     * Shared by both focus listeners. A focused field gets a bold label and blue_677 passed to
     * sl.OooO0oo; an unfocused one goes back to the default typeface with white_dde.
     */
    private fun focusItem(focus: Boolean, tv: MyTextView, sl: ShadowLayout) {
        if (focus) {
            tv.typeface = Typeface.DEFAULT_BOLD
            sl.OooO0oo(getAsColor(R.color.blue_677))
        } else {
            tv.typeface = Typeface.DEFAULT
            sl.OooO0oo(getAsColor(R.color.white_dde))
        }
    }

    // Highlights the label and frame of the input field that has focus
    class TicketAddFocusListener(private val activity: TicketAddActivity, val type: Int) :
        View.OnFocusChangeListener {
        /**
         * The view argument is ignored, because type alone decides which label and frame pair is
         * updated. The call runs both on gaining and on losing focus.
         */
        override fun onFocusChange(view: View?, focus: Boolean) {
            when (type) {
                0 -> {
                    activity.focusItem(
                        focus,
                        activity.binding.subjectLabel,
                        activity.binding.subjectLayout
                    )
                }

                1 -> {
                    activity.focusItem(
                        focus,
                        activity.binding.messageLabel,
                        activity.binding.messageLayout
                    )
                }
            }
        }

    }

    // Type 0 goes back, type 1 validates the input and submits the ticket
    class TicketAddClickListener(private val activity: TicketAddActivity, val type: Int) :
        View.OnClickListener {
        /**
         * The view argument is ignored; type decides whether this click goes back or submits.
         */
        override fun onClick(view: View?) {
            when (type) {
                0 -> activity.backPressed()
                1 -> {
                    // Both values are trimmed, so text made only of spaces counts as empty, and
                    // the trimmed strings are what gets sent.
                    val subject = activity.binding.subjectEdit.editableText.toString().trim()
                    val message = activity.binding.messageEdit.editableText.toString().trim()

                    // Subject is checked before message. If both are empty, only the subject gets
                    // an error and focus.
                    if (subject.isEmpty()) {
                        // Setting error on the EditText shows the text in the field's error popup
                        // and icon.
                        activity.binding.subjectEdit.error =
                            OooO0o_2.OooOOO0(
                                byteArrayOf(
                                    66,
                                    22,
                                    55,
                                    -74,
                                    8,
                                    9,
                                    38,
                                    -112,
                                    -75,
                                    57,
                                    118,
                                    -45,
                                    -75,
                                    4,
                                    66,
                                    -65,
                                    92,
                                    5,
                                    59,
                                    -98
                                ),
                                byteArrayOf(
                                    51,
                                    101,
                                    71,
                                    -38,
                                    102,
                                    103,
                                    85,
                                    -2,
                                    -89,
                                    86,
                                    21,
                                    -83,
                                    -31,
                                    103,
                                    40,
                                    -46,
                                    52,
                                    117,
                                    72,
                                    -21
                                )
                            )
                        // requestFocus fires the field's focus listener, which highlights it, if
                        // the field wasn't already focused. textFocusEnd is then called on the
                        // same field.
                        activity.binding.subjectEdit.requestFocus()
                        activity.binding.subjectEdit.textFocusEnd()
                        return
                    }

                    // Reached only when the subject is non-empty after trimming.
                    if (message.isEmpty()) {
                        activity.binding.messageEdit.error =
                            OooO0o_2.OooOOO0(
                                byteArrayOf(
                                    -54,
                                    115,
                                    -51,
                                    117,
                                    65,
                                    56,
                                    -56,
                                    84,
                                    -8,
                                    -14,
                                    33,
                                    -124,
                                    -69,
                                    82,
                                    -106,
                                    106,
                                    -8,
                                    71,
                                    10,
                                    66,
                                    -126,
                                    53
                                ),
                                byteArrayOf(
                                    Byte.MIN_VALUE,
                                    17,
                                    62,
                                    17,
                                    109,
                                    32,
                                    1,
                                    58,
                                    122,
                                    -12,
                                    57,
                                    12,
                                    83,
                                    -86,
                                    -2,
                                    -67,
                                    113,
                                    -88,
                                    -45,
                                    -127,
                                    -4,
                                    36
                                )
                            )
                        activity.binding.messageEdit.requestFocus()
                        activity.binding.messageEdit.textFocusEnd()
                        return
                    }

                    // The trimmed values fill a new TicketAddRequest. Because of the safe call,
                    // nothing is sent and no message appears if mPresenter is null. The outcome
                    // arrives through the onTicketAdd and onTicketAddError callbacks that this
                    // view implements.
                    activity.mPresenter?.ticketAdd(TicketAddRequest().apply {
                        this.subject = subject
                        this.message = message
                    })
                }
            }
        }

    }

}
