/*
 * Adapts an item-click callback to NodeListFragment's static onItemChildClick. It passes along the
 * stored fragment, the adapter, the clicked view and the position.
 */
package com.pelmelio.ui.node;

import listener.ExpandableMarker;
import listener.ItemClickListener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ItemChildClickListener implements ItemClickListener, ExpandableMarker {
    /**
     * The fragment that receives every click forwarded by this listener.
     */
    public final NodeListFragment fragment;

    public ItemChildClickListener(NodeListFragment nodeListFragment) {
        this.fragment = nodeListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        NodeListFragment.onItemChildClick(this.fragment, adapter, view, i);
    }
}
