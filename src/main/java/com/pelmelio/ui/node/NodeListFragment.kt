/*
 * Shows the proxies of one named proxy group as a list the user taps to pick a node. The group
 * name and tab position come from the fragment arguments. The presenter loads the list on each
 * resume and on every Clash start, stop or profile broadcast, and answers through onProxyList or
 * onProxyListError. A tap selects a proxy only in a Selector group, and a long press shows the
 * proxy's type. On the first non-empty load, the list scrolls to the checked entry.
 */
package com.pelmelio.ui.node

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.kr328.clash.common.compat.registerReceiverCompat
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.constants.Permissions
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.pelmelio.R
import com.pelmelio.app.MyApp
import com.pelmelio.app.getAsString
import com.pelmelio.app.getDp
import com.pelmelio.app.proxyTypeToString
import com.pelmelio.app.setEmptyView
import com.pelmelio.app.setErrorView
import com.pelmelio.app.spaceView
import com.pelmelio.app.toastInfo
import com.pelmelio.app.toastWarning
import com.pelmelio.base.BaseFragment
import com.pelmelio.databinding.FragmentNodeListBinding
import com.pelmelio.mvp.contract.NodeListContract
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.mvp.presenter.NodeListPresenter
import com.pelmelio.utils.MainLooper
import com.pelmelio.view.LinearTopSmoothScroller
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NodeListFragment : BaseFragment<NodeListPresenter, Any>(), NodeListContract.View {

    companion object {
        /**
         * Stores the tab position and group name in the arguments, which initData reads back with
         * matching key calls.
         */
        fun instance(position: Int, name: String): NodeListFragment {
            val bundle = Bundle().apply {
                putInt(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), position)
                putString(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), name)
            }
            return NodeListFragment().apply {
                arguments = bundle
            }
        }
    }

    private var _binding: FragmentNodeListBinding? = null
    /**
     * Valid only between initLayoutId and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private var mPosition = 0
    private var mGroupName = getAsString(R.string.app_name)

    var rvAdapter = NodeListAdapter(MyApp.context)
    private var mGroup: ProxyGroup? = null
    /**
     * Cleared only once the scroll to a checked row has run, so until then every load may trigger
     * the scroll.
     */
    private var mFirstLoad = true
    var onSelectedDone: (() -> Unit)? = null

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A missing bundle or key gives position 0 and the app name as group name.
        mPosition = bundle?.getInt(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 0) ?: 0
        mGroupName = bundle?.getString(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            ?: getAsString(R.string.app_name)
    }

    override fun initLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        _binding = FragmentNodeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up the list and its handlers, then registers the receiver that onDestroyView
     * unregisters, keeping the two paired per view.
     */
    override suspend fun main() {
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = rvAdapter
        rvAdapter.setEmptyView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        rvAdapter.addFooterView(spaceView(0, getDp(10)))
        rvAdapter.addChildClickViewIds(R.id.sl_item)
        rvAdapter.addChildLongClickViewIds(R.id.sl_item)
        rvAdapter.setOnItemChildClickListener { adapter, view, position ->
            val proxy = rvAdapter.getItem(position)
            if (view.id == R.id.sl_item) {
                val sourceName = proxy.sourceName
                // Rows without a sourceName are ignored; for any group type other than Selector, a
                // warning toast is shown instead of a selection.
                if (sourceName != null) {
                    if (mGroup?.type == Proxy.Type.Selector) {
                        mPresenter?.select(mGroupName, sourceName)
                    } else {
                        kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastWarning()
                    }
                }
            }
        }
        rvAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val proxy = rvAdapter.getItem(position)
            if (view.id == R.id.sl_item) {
                // A row with no type ends the handler early; true is returned in every case so the
                // long press is consumed.
                val type = (proxy.type ?: return@setOnItemChildLongClickListener true).proxyTypeToString()
                if (!type.isNullOrEmpty()) {
                    "$type".toastInfo()
                }
            }
            return@setOnItemChildLongClickListener true
        }

        // Passing the self-broadcast permission means only senders holding it can deliver these
        // actions.
        mActivity?.registerReceiverCompat(receiver, IntentFilter().apply {
            addAction(Intents.ACTION_CLASH_STARTED)
            addAction(Intents.ACTION_CLASH_STOPPED)
            addAction(Intents.ACTION_PROFILE_CHANGED)
            addAction(Intents.ACTION_PROFILE_UPDATE_COMPLETED)
        }, Permissions.RECEIVE_SELF_BROADCASTS, null)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED,
                Intents.ACTION_CLASH_STOPPED,
                Intents.ACTION_PROFILE_CHANGED,
                Intents.ACTION_PROFILE_UPDATE_COMPLETED -> {
                    // All four actions reload the same group, so a restarted core or a new profile
                    // refreshes the rows.
                    mPresenter?.proxyList(mGroupName)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mActivity?.unregisterReceiver(receiver)
        _binding = null
    }

    override fun createPresenter(): NodeListPresenter {
        return NodeListPresenter(this)
    }

    override fun onProxyList(list: List<ProxyModel>, group: ProxyGroup) {
        // The group is stored first so the tap handler checks the current type; an empty list
        // shows an error view and skips the scroll.
        mGroup = group
        rvAdapter.setList(list)
        if (list.isNullOrEmpty()) {
            rvAdapter.setErrorView(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            return
        }
        if (!mFirstLoad) return
        // 卡片跳转到当前选中项
        list.indices.lastOrNull {
            list[it].checked
        }?.let { scrollToPosition ->
            val scroller = LinearTopSmoothScroller(mActivity!!, bottomLower = false).apply {
                targetPosition = scrollToPosition
            }
            // The scroll is posted through MainLooper, so _binding is read null-safely in case the
            // view is destroyed before it runs.
            MainLooper.instance.runOnUiThread({
                _binding?.recyclerView?.layoutManager?.startSmoothScroll(scroller)
                mFirstLoad = false
            }, 250)
        }
    }

    override fun onProxyListError(msg: String) {
        // Clears the rows so the error view carrying the presenter's message is what remains
        // visible.
        rvAdapter.setList(null)
        rvAdapter.setErrorView(msg)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the group, so returning to the screen shows the current selection
        // and delays.
        mPresenter?.proxyList(mGroupName)
    }

    override fun onSelected() {
        // Position 0 only reports back through onSelectedDone; any other position reloads as on
        // resume.
        if (mPosition == 0) {
            onSelectedDone?.invoke()
        } else {
            onResume()
        }
    }
}
