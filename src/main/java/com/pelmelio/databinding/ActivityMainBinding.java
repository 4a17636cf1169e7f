/*
 * Gives the main screen typed access to its bottom navigation and page pager. Unlike the other
 * inflate helpers here, this one takes a parent and attachToRoot, so it can inflate into a given
 * container.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelmelio.R;

/**
 * 主页视图绑定。
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navigation;

    @NonNull
    public final ViewPager2 viewPager;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, BottomNavigationView navigation, ViewPager2 viewPager) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.navigation = navigation;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets layout params resolve against it even when attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
