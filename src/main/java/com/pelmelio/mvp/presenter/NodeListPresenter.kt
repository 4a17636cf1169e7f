/*
 * Builds the display list for one proxy group and changes a selector's choice, each inside a
 * coroutine started by launch. proxyList loads the group through withClash and maps each member to
 * a ProxyModel. For members that are themselves groups, it loads that group too and adds its
 * current selection to the label. The result goes to onProxyList, or the exception message goes to
 * onProxyListError.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.pelmelio.mvp.contract.NodeListContract
import com.pelmelio.mvp.model.ProxyModel
import com.pelmelio.utils.withClash
import kotlinx.coroutines.launch

class NodeListPresenter(view: NodeListContract.View) : NodeListContract.Presenter(view) {
    override fun proxyList(groupName: String) {
        launch {
            try {
                val proxyGroup: ProxyGroup = withClash {
                    queryProxyGroup(groupName, ProxySort.Default)
                }
                val proxies = arrayListOf<Proxy>()
                proxies.addAll(withClash { proxyGroup.proxies })
                val list = arrayListOf<ProxyModel>()
                proxies.forEach {
                    val item = ProxyModel().apply {
                        sourceName = it.name
                        type = it.type
                        // Only the member whose name equals the group's now value is marked as
                        // checked.
                        checked = it.name == proxyGroup.now
                        delay = it.delay
                    }
                    if (it.type == Proxy.Type.URLTest || it.type == Proxy.Type.Fallback
                        || it.type == Proxy.Type.Selector
                    ) {
                        val groupNames = withClash {
                            queryProxyGroupNames(false)
                        }
                        // A nested group is shown with its current selection in parentheses
                        groupNames.filter { str -> str == it.name }
                            .forEach { name ->
                                val proxyGroup1 = withClash {
                                    queryProxyGroup(name, ProxySort.Default)
                                }
                                // For example, a member group "Auto" whose now is "HK1" becomes
                                // "Auto(HK1)". If now is empty, the label is just "Auto". If no
                                // queried group name matches, name is not assigned here.
                                item.name = name + (if (proxyGroup1.now.isNotEmpty()) "(${proxyGroup1.now})" else "")
                            }
                    } else {
                        item.name = it.name
                    }
                    list.add(item)
                }
                // The safe call skips delivery when mView is null.
                mView?.onProxyList(list, proxyGroup)
            } catch (e: Exception) {
                mView?.onProxyListError(
                    e.message ?: kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }

    override fun select(groupName: String, nodeName: String) {
        launch {
            withClash {
                patchSelector(groupName, nodeName)
            }
            // onSelected runs only after patchSelector returns.
            mView?.onSelected()
        }
    }
}
