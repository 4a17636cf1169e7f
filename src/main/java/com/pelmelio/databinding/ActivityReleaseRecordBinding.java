/*
 * Holds the release-record layout's RecyclerView, SwipeRefreshLayout and nested toolbar binding as
 * final fields, set once when inflate creates the object.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 发布记录页视图绑定。
 */
public abstract class ActivityReleaseRecordBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * Only the view is stored here; its adapter and any refresh callback on refreshLayout are left
     * to the caller.
     */
    public final RecyclerView recordList;

    public final SwipeRefreshLayout refreshLayout;

    public final ViewToolbarSimpleBinding toolbar;

    public ActivityReleaseRecordBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView recordList,
            SwipeRefreshLayout refreshLayout,
            ViewToolbarSimpleBinding toolbar) {
        // The 1 is the local field count and matches the single nested toolbar binding.
        super(bindingComponent, root, 1);
        this.recordList = recordList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Inflates activity_release_record with no parent and unattached; the caller attaches the
     * root.
     */
    @NonNull
    public static ActivityReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_release_record, null, false, DataBindingUtil.getDefaultComponent());
    }
}
