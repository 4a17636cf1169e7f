/*
 * Exposes the views of fragment_shop (a bottom sheet, a RecyclerView, a SwipeRefreshLayout and a
 * nested ViewStatusBarTransBinding) and inflates that layout with the default binding component.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flipboard.bottomsheet.BottomSheetLayout;

public abstract class FragmentShopBinding extends ViewDataBinding {
    @NonNull
    public final BottomSheetLayout bottomSheet;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * statusBarBinding is a binding, not a view; its own views are reached through its fields.
     */
    @NonNull
    public final ViewStatusBarTransBinding statusBarBinding;

    public FragmentShopBinding(DataBindingComponent _bindingComponent, View _root, BottomSheetLayout bottomSheet, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ViewStatusBarTransBinding statusBarBinding) {
        // The local field count of 1 reserves one observed-object slot in the parent.
        super((Object) _bindingComponent, _root, 1);

        this.bottomSheet = bottomSheet;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.statusBarBinding = statusBarBinding;
    }

    public static final int layoutVersion = 0;

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets root supply layout params without adding the
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
