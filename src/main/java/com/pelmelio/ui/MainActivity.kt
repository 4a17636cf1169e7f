/*
 * Hosts three tab pages in a ViewPager2, keeps them in step with a bottom navigation menu, and
 * then asks the presenter for version information. main() links each menu selection to
 * setCurrentItem and each page change back to checking the matching menu item, so either control
 * can drive the other. On API 33 and above it may also request a runtime permission. onVersion
 * takes the presenter's result and, based on ConfigHelper control data, shows either a TipsDialog
 * that links to the download URL or an UpdateAppUtils download flow. backPressed needs two presses
 * within 2000 ms to leave, and it starts an activity instead of exiting while Remote reports clash
 * running.
 */
package com.pelmelio.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import com.pelmelio.R
import com.pelmelio.app.AppManager
import com.pelmelio.app.ENV
import com.pelmelio.app.compareVersion
import com.pelmelio.app.openBrowserUrl
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseFragment
import com.pelmelio.base.BaseFragmentStateAdapter
import com.pelmelio.base.BasePresenter
import com.pelmelio.base.BaseView
import com.pelmelio.databinding.ActivityMainBinding
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.contract.MainContract
import com.pelmelio.mvp.presenter.MainPresenter
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.remote.Remote
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.ui.mine.MineFragment
import com.pelmelio.ui.shop.ShopFragment
import com.pelmelio.utils.DateUtils
import com.pelmelio.view.TipsDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import model.UiConfig
import model.UpdateConfig
import update.UpdateAppUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainPresenter, Any>(), MainContract.View {
    override fun createPresenter() = MainPresenter(this)
    /**
     * This getter is read on every access, so backPressed sees the current broadcast state instead
     * of a value fixed at construction.
     */
    private val isClashRunning get() = Remote.broadcasts.clashRunning
    @Inject
    lateinit var mHomeFragment: HomeFragment
    @Inject
    lateinit var mShopFragment: ShopFragment
    @Inject
    lateinit var mMineFragment: MineFragment
    /**
     * The list is lazy so that it is built after Hilt has injected the three lateinit fragments.
     * Its order sets page indices 0, 1 and 2, which onNavItemSelected and toShop hard-code.
     */
    private val fragments by lazy { getFragmentList() }

    private lateinit var binding: ActivityMainBinding
    /**
     * The binding is assigned before its root is returned, and main() and backPressed both depend
     * on it being set here first.
     */
    override fun initLayoutId() = run {
        binding = ActivityMainBinding.inflate(
            layoutInflater,
            null,
            false
        )
        binding.root
    }

    override suspend fun main() {
        binding.navigation.setOnItemSelectedListener { onNavItemSelected(it) }
        binding.viewPager.adapter = BaseFragmentStateAdapter(this, fragments)
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position is used directly as the menu index, so the menu item order must
                // match the fragment list order.
                binding.navigation.menu[position].setChecked(true)
            }
        })
        // With three fragments this value is 2, so every page stays alive. The max keeps the value
        // at least 1, because ViewPager2 rejects 0.
        binding.viewPager.offscreenPageLimit = max(fragments.size - 1, 1)
        binding.viewPager.setCurrentItem(0, false)
        // This lets MineFragment switch to the shop page at index 1 without holding a reference to
        // the pager.
        mMineFragment.toShop = { binding.viewPager.setCurrentItem(1, true) }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionLauncher.launch(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
        }
        // When mPresenter is null, the version request is skipped.
        mPresenter?.version()
    }

    private fun getFragmentList(): List<BaseFragment<out BasePresenter<out BaseView>, out Any>> {
        return listOf(mHomeFragment, mShopFragment, mMineFragment)
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_home -> binding.viewPager.setCurrentItem(0, true)
            R.id.item_shop -> binding.viewPager.setCurrentItem(1, true)
            R.id.item_mine -> binding.viewPager.setCurrentItem(2, true)
        }
        return true
    }

    override fun onVersion(bean: VersionBean) {
        // Only the text before the separator string is kept. A null android_version becomes an
        // empty string before it reaches compareVersion.
        val androidVersion =
            bean.android_version?.substringBefore(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""
        // When compareVersion returns false, neither a dialog nor a download is shown.
        if (!compareVersion(androidVersion)) return
        // 跳转至下载页面 or 更新弹窗
        if (ConfigHelper.instance.controlData?.versionUpdateJump == true) {
            TipsDialog(this).show {
                showVersionDialog(androidVersion, bean, this)
            }
        } else {
            // This branch downloads the APK in the app through UpdateAppUtils instead of sending
            // the user to a browser.
            val uiConfig = UiConfig()
            uiConfig.uiType = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
            uiConfig.titleTextSize = 18F
            val updateConfig = UpdateConfig().apply {
                debug = false
                force = ConfigHelper.instance.controlData?.versionUpdateForce ?: false
                apkSavePath = ENV.APP.UPDATE_APK_CACHE_FOLDER
                // The current millisecond time is used as the file name, so each download gets its
                // own name in the cache folder.
                apkSaveName = DateUtils.currentTimeMillis().toString()
                showNotification = false
                notifyImgRes = R.mipmap.ic_launcher
                showDownloadingToast = true
                alwaysShowDownLoadDialog = true
            }
            UpdateAppUtils
                .getInstance()
                .apkUrl(bean.android_download_url)
                .updateTitle(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                .updateContent("当前版本：1.3.4\n最新版本：$androidVersion")
                .updateConfig(updateConfig)
                .uiConfig(uiConfig)
                .update()
        }
    }

    private fun showVersionDialog(regexVersion: String, bean: VersionBean, dialog: TipsDialog) {
        dialog.title(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        dialog.content(
            "当前版本：1.3.4\n最新版本：$regexVersion\n是否跳转至下载页？"
        )
        // When versionUpdateForce is true, confirming does not dismiss the dialog and the negative
        // button is hidden, so opening the browser is the only choice. A null or false value keeps
        // normal dismissal.
        dialog.positive(autoDismiss = ConfigHelper.instance.controlData?.versionUpdateForce != true) {
            openBrowserUrl(bean.android_download_url)
        }
        if (ConfigHelper.instance.controlData?.versionUpdateForce == true) {
            dialog.hideNegative()
        }
    }

    /**
     * This holds the time of the last warning toast. Its start value of 0 means the first press
     * always shows the toast.
     */
    private var mExitTime: Long = 0
    override fun backPressed() {
        // On the shop page the fragment may consume the press. A false result returns here without
        // touching mExitTime.
        if (binding.viewPager.currentItem == 1) {
            if (!mShopFragment.shouldOnBackPressed()) return
        }
        val clashRunning = isClashRunning
        val currentTime = DateUtils.currentTimeMillis()
        // For example, a press at t=10000 shows the toast and stores 10000. A press at 11500 is
        // within 2000 ms, so it takes the exit branch. A press at 12500 would show the toast
        // again.
        if ((currentTime - mExitTime) > 2000) {
            val tip = if (clashRunning) kotlin.jvm.internal.OooO0o_2.OooOOO0(
                byteArrayOf(-35, 127, -19, -84, 104, -82, -71, 12, -71, 41, -28, -21),
                byteArrayOf()
            ) else kotlin.jvm.internal.OooO0o_2.OooOOO0(
                byteArrayOf(126, -94, 97, 47, 35, 6, -6, 109, 28, -57, 91, 69),
                byteArrayOf()
            )
            tip.toastWarning()
            mExitTime = currentTime
        } else {
            if (clashRunning) {
                // While clash is running, this starts a new-task activity built from
                // OooO0o_2.OooOOO0 strings instead of calling AppManager.exit.
                val intent = Intent()
                intent.action = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addCategory(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
                startActivity(intent)
            } else {
                AppManager.exit(this)
            }
        }
    }
}
