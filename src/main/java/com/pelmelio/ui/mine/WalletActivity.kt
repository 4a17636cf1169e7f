/*
 * Displays a wallet balance: initLayoutId inflates the view binding, initStatusBar pads the
 * toolbar for the status bar, and main fills the toolbar and the balance and unit texts from two
 * intent string extras.
 */
package com.pelmelio.ui.mine

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.ActivityWalletBinding
import kotlin.jvm.internal.OooO0o_2

class WalletActivity: BaseActivity<BasePresenter<*>, Any>() {
    /**
     * Read lazily on first access in main; a missing extra gives null, which shows as empty text.
     */
    private val mBalance by lazy { intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) }
    private val mBalanceUnit by lazy { intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) }

    private lateinit var binding: ActivityWalletBinding

    override fun initLayoutId(): View {
        binding = ActivityWalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): BasePresenter<*>? = null

    /**
     * Uses binding, so initLayoutId must already have run, or the lateinit access throws.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        // Fit the title bar's status bar view to the status bar
        ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), binding.toolbar.statusBarBinding!!.statusBar)
    }

    override suspend fun main() {
        binding.toolbar.titleText.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.toolbar.backButton.setOnClickListener { backPressed() }
        binding.toolbar.rightButton.visibility = View.GONE

        binding.textBalance.text = mBalance
        binding.textUnit.text = mBalanceUnit
    }
}
