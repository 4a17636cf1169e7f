/*
 * Holds the welcome layout's single ViewPager2 as a final field; inflate builds the object from
 * activity_welcome.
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
import androidx.viewpager2.widget.ViewPager2;

/**
 * 欢迎页视图绑定。
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ViewPager2 pager;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root,
            ViewPager2 pager) {
        // The 0 means no observed local fields, since this layout nests no other binding.
        super(bindingComponent, root, 0);
        this.pager = pager;
    }

    /**
     * Inflates with no parent and unattached. No pager adapter is set here, so the pages depend on
     * the caller.
     */
    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, DataBindingUtil.getDefaultComponent());
    }
}
