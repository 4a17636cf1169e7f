package com.pelmelio.ui.mine

import android.view.View
import com.gyf.immersionbar.OooO00o_2
import com.gyf.immersionbar.OooOOOO_2
import com.pelmelio.base.BaseActivity
import com.pelmelio.base.BasePresenter
import com.pelmelio.databinding.ActivityWalletBinding
import kotlin.jvm.internal.OooO0o_2

class WalletActivity: BaseActivity<BasePresenter<*>, Any>() {
    private val mBalance by lazy { intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) }
    private val mBalanceUnit by lazy { intent.getStringExtra(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) }

    private lateinit var binding: ActivityWalletBinding

    override fun initLayoutId(): View {
        binding = ActivityWalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter() = null

    override fun initStatusBar() {
        super.initStatusBar()
        // Fit the title bar's status bar view to the status bar
        OooOOOO_2.OooOOOO(this, OooO00o_2(this).OooO00o, binding.titleBar.container.statusBarView)
    }

    override suspend fun main() {
        binding.titleBar.title.text = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.titleBar.backButton.setOnClickListener { backPressed() }
        binding.titleBar.rightAction.visibility = View.GONE

        binding.balanceText.text = mBalance
        binding.balanceUnitText.text = mBalanceUnit
    }
}
