/*
 * Lets the user choose which apps, by package name, belong to the access control set kept in
 * ServiceStore. Startup in main reads the saved set off the main thread, registers a deferred
 * write-back of it, then asks the presenter for the app list, which comes back through onLoadApps.
 * The mutable selected set is shared by menu actions, row clicks and the adapter, and each change
 * is handed to the adapter with setSelected before a notify call. The toolbar switches between a
 * title mode and a search mode, and searches filter the last loaded list.
 */
package com.pelmelio.ui.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.service.store.ServiceStore
import com.gyf.immersionbar.ImmersionBar
import com.pelmelio.R
import com.pelmelio.app.setEmptyView
import com.pelmelio.databinding.ActivityAccessControlBinding
import com.pelmelio.mvp.contract.AccessControlContract
import com.pelmelio.mvp.model.AppInfo
import com.pelmelio.mvp.presenter.AccessControlPresenter
import com.pelmelio.store.UiStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AccessControlActivity : Hilt_AccessControlActivity<AccessControlPresenter, Any>(), AccessControlContract.View, View.OnClickListener {

    private lateinit var binding: ActivityAccessControlBinding
    @Inject
    lateinit var rvAdapter: AppInfoAdapter

    /**
     * True while the title toolbar is shown and false in search mode; onClick uses it to decide
     * what the back button does.
     */
    private var mToolbarTitleMode = true
    /**
     * Full unfiltered list from the last onLoadApps; search always filters this list, not the
     * adapter's current rows.
     */
    private var appInfoList = listOf<AppInfo>()
    /**
     * Package names currently ticked; replaced once in main with the stored set, after which the
     * same instance is mutated in place.
     */
    var selected = mutableSetOf<String>()

    private val service by lazy { ServiceStore(this) }
    private val uiStore by lazy { UiStore(this) }
    /**
     * Built on first show, after binding exists, since it needs binding.menuButton.
     */
    private val menu by lazy {
        // Menu actions are reported by key.
        AccessControlMenu(this, binding.menuButton, uiStore) { key ->
            when (key) {
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> loadApps(selected)
                // The listed packages are computed before the set is cleared, so selected ends up
                // holding exactly the rows the adapter shows. If a search has narrowed the list,
                // selected packages outside it are dropped.
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> launch {
                    val all = withContext(Dispatchers.Default) {
                        rvAdapter.data.map { it.packageName }
                    }
                    selected.clear()
                    selected.addAll(all)
                    rvAdapter.setSelected(selected)
                    rvAdapter.notifyDataSetChanged()
                }
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> loadApps(selected)
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> loadApps(selected)
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> loadApps(selected)
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> {
                    selected.clear()
                    rvAdapter.setSelected(selected)
                    rvAdapter.notifyDataSetChanged()
                }
                // The difference is taken before clear because it reads the old selection. With
                // rows {a, b, c} and selected {a, x}, the result is {b, c}; x is dropped because
                // it is not listed.
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> launch {
                    // Inverts the selection over the listed apps.
                    val all = withContext(Dispatchers.Default) {
                        rvAdapter.data.map { it.packageName }.toSet() - selected
                    }
                    selected.clear()
                    selected.addAll(all)
                    rvAdapter.setSelected(selected)
                    rvAdapter.notifyDataSetChanged()
                }
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> loadApps(selected)
                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) -> loadApps(selected)
            }
        }
    }

    private fun hideSoftInput() {
        (getSystemService(InputMethodManager::class.java) as InputMethodManager).apply {
            hideSoftInputFromWindow(binding.searchEdit.windowToken, 0)
        }
    }

    private fun showSearchInput() {
        binding.searchEdit.requestFocus()
        (getSystemService(InputMethodManager::class.java) as InputMethodManager).apply {
            showSoftInput(binding.searchEdit, 1)
        }
    }

    /**
     * Passes the selection to the adapter first, then has the presenter reload the list with it;
     * results arrive in onLoadApps.
     */
    private fun loadApps(selected: MutableSet<String>) {
        rvAdapter.setSelected(selected)
        mPresenter?.loadApps(uiStore, selected)
    }

    /**
     * Matching is a case-sensitive substring test on label or package name; empty text restores
     * the full list without filtering.
     */
    private suspend fun search() {
        val text = binding.searchEdit.text.toString()
        val data = when {
            text.isEmpty() -> appInfoList
            else -> {
                withContext(Dispatchers.Default) {
                    appInfoList.filter {
                        it.label.contains(text) || it.packageName.contains(text)
                    }
                }
            }
        }
        rvAdapter.setList(data)
        // An empty result swaps in the adapter's empty view.
        if (data.isEmpty()) {
            rvAdapter.setEmptyView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onClick(v: View?) {
        when {
            // In search mode the back button closes the search instead of leaving the screen.
            v == binding.backButton -> if (mToolbarTitleMode) {
                backPressed()
            } else {
                toolbarTitleMode()
            }
            v == binding.searchButton -> toolbarSearchMode()
            v == binding.menuButton -> menu.show()
        }
    }

    private fun toolbarSearchMode() {
        mToolbarTitleMode = false
        binding.backButton.setImageResource(R.drawable.ic_close)
        binding.titleText.visibility = View.INVISIBLE
        binding.searchButton.visibility = View.GONE
        binding.menuButton.visibility = View.GONE
        binding.searchEdit.visibility = View.VISIBLE
        // Posted so the keyboard is requested only after the visibility change has been handled.
        binding.searchEdit.post { showSearchInput() }
    }

    private fun toolbarTitleMode() {
        mToolbarTitleMode = true
        binding.backButton.setImageResource(R.drawable.ic_left)
        binding.titleText.visibility = View.VISIBLE
        binding.searchButton.visibility = View.VISIBLE
        binding.menuButton.visibility = View.VISIBLE

        binding.searchEdit.visibility = View.GONE
        // Clearing the text fires the TextWatcher, which after its delay searches with empty text
        // and so restores the full list.
        binding.searchEdit.setText("")
        binding.searchEdit.clearFocus()
        binding.searchEdit.post { hideSoftInput() }
    }

    override fun initLayoutId(): View {
        binding = ActivityAccessControlBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarView(binding.viewStatusBarTrans.statusBar)
            .keyboardEnable(true)
            .init()
    }

    override suspend fun main() {
        // Listeners are attached here, after initLayoutId has set binding.
        binding.titleText.text = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        binding.backButton.setOnClickListener(this@AccessControlActivity)
        binding.searchButton.setOnClickListener(this@AccessControlActivity)
        binding.menuButton.setOnClickListener(this@AccessControlActivity)
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                launch { search() }
                true
            } else {
                false
            }
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit launches its own coroutine, which waits 200 ms and then searches with
            // whatever text is present at that moment.
            override fun afterTextChanged(s: Editable?) {
                launch {
                    delay(200)
                    search()
                }
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.addChildClickViewIds(R.id.rl_root)
        // A tap on a row's root view toggles its package in selected and redraws only that row.
        rvAdapter.setOnItemChildClickListener { _, view, position ->
            val item = rvAdapter.getItem(position)
            if (view.id == R.id.rl_root) {
                if (selected.contains(item.packageName)) {
                    selected.remove(item.packageName)
                } else {
                    selected.add(item.packageName)
                }
                rvAdapter.setSelected(selected)
                rvAdapter.notifyItemChanged(position)
            }
        }
        rvAdapter.setEmptyView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        // The stored set is read on the IO dispatcher before anything else touches selected.
        launch {
            selected = withContext(Dispatchers.IO) {
                service.accessControlPackages.toMutableSet()
            }
            // The deferred block reads the selected property when it runs, so it writes back
            // whatever selection exists at that time.
            defer {
                withContext(Dispatchers.IO) {
                    service.accessControlPackages = selected
                }
            }
            // Starts the first list load with the restored selection.
            loadApps(selected)
        }
    }

    /**
     * Presenter callback; the list is kept as the base for later searches as well as shown.
     */
    override fun onLoadApps(appInfos: List<AppInfo>) {
        appInfoList = appInfos
        rvAdapter.setList(appInfos)
        if (appInfos.isEmpty()) {
            rvAdapter.setEmptyView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun createPresenter(): AccessControlPresenter {
        return AccessControlPresenter(this)
    }
}
