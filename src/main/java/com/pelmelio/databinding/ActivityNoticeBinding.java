/*
 * Holds typed references for the notice list screen: a RecyclerView inside a SwipeRefreshLayout
 * and a nested toolbar binding, created from the layout by inflate.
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

public abstract class ActivityNoticeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ViewToolbarSimpleBinding viewToolbarSimple;

    protected ActivityNoticeBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, ViewToolbarSimpleBinding viewToolbarSimple) {
        // Reserves one observable local field.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.viewToolbarSimple = viewToolbarSimple;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller must add the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice, null, false, DataBindingUtil.getDefaultComponent());
    }
}
