/*
 * Holds typed references for the invite screen: a list inside a pull-to-refresh container plus a
 * nested toolbar binding, built from the layout by inflate.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmelio.R;

/**
 * 邀请页视图绑定。
 */
public abstract class ActivityInviteBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewToolbarSimpleBinding toolbar;

    protected ActivityInviteBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ViewToolbarSimpleBinding toolbar) {
        // Reserves one observable local field in the base binding.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false; the default DataBindingComponent supplies binding
        // adapters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_invite, null, false, DataBindingUtil.getDefaultComponent());
    }
}
