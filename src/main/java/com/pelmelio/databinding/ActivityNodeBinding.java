/*
 * Holds typed references for the node screen: tabs over a page pager, plus two nested bindings,
 * one for the toolbar and one for an empty-message view.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmelio.R;

public abstract class ActivityNodeBinding extends ViewDataBinding {
    @NonNull
    public final ViewEmptyMsgBinding viewEmptyMsg;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewToolbarSimpleBinding viewToolbarSimple;
    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityNodeBinding(DataBindingComponent bindingComponent, View root, ViewEmptyMsgBinding viewEmptyMsg,
            TabLayout tabLayout, ViewToolbarSimpleBinding viewToolbarSimple, ViewPager2 viewPager) {
        // Reserves two observable local fields in the base binding.
        super(bindingComponent, root, 2);
        this.viewEmptyMsg = viewEmptyMsg;
        this.tabLayout = tabLayout;
        this.viewToolbarSimple = viewToolbarSimple;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, using the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_node, null, false, DataBindingUtil.getDefaultComponent());
    }
}
