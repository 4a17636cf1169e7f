/*
 * Holds the traffic-log layout's list and refresh layout as final fields, along with two nested
 * bindings, a toolbar and a header. All are filled when inflate builds the object.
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
 * 流量日志页视图绑定。
 */
public abstract class ActivityTrafficLogBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView logList;

    public final SwipeRefreshLayout refreshLayout;

    public final ViewToolbarSimpleBinding toolbar;

    /**
     * A second nested binding object, alongside the toolbar.
     */
    public final ViewTrafficLogHeaderBinding headerLayout;

    public ActivityTrafficLogBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView logList,
            SwipeRefreshLayout refreshLayout,
            ViewToolbarSimpleBinding toolbar,
            ViewTrafficLogHeaderBinding headerLayout) {
        // The count is 2, matching the two nested bindings, toolbar and headerLayout; sibling
        // screens with a single nested binding pass 1.
        super(bindingComponent, root, 2);
        this.logList = logList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
    }

    /**
     * Inflates with no parent and unattached; the caller attaches the root.
     */
    @NonNull
    public static ActivityTrafficLogBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_traffic_log, null, false, DataBindingUtil.getDefaultComponent());
    }
}
