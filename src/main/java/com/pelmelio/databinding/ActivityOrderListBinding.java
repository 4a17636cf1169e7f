/*
 * Holds the order-list layout's RecyclerView, SwipeRefreshLayout and nested toolbar binding as
 * final fields, filled once when inflate builds the object.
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
 * 订单列表页视图绑定。
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * No adapter is attached here; whatever list the screen shows is set by the caller.
     */
    public final RecyclerView orderList;

    public final SwipeRefreshLayout refreshLayout;

    public final ViewToolbarSimpleBinding toolbar;

    public ActivityOrderListBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView orderList,
            SwipeRefreshLayout refreshLayout,
            ViewToolbarSimpleBinding toolbar) {
        // One observed local field, matching the single nested toolbar binding; plain views add
        // nothing to this count.
        super(bindingComponent, root, 1);
        this.orderList = orderList;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * Inflates activity_order_list with no parent and without attaching, so the caller must place
     * the returned root itself.
     */
    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_list, null, false, DataBindingUtil.getDefaultComponent());
    }
}
