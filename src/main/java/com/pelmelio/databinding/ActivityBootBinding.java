/*
 * Gives the boot screen typed access to an image view and a Lottie animation view, and inflates
 * that layout without a parent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmelio.R;

/**
 * 启动页视图绑定。
 */
public abstract class ActivityBootBinding extends ViewDataBinding {

    @NonNull
    public final ImageView img;

    @NonNull
    public final LottieAnimationView lav;

    protected ActivityBootBinding(DataBindingComponent bindingComponent, View root, ImageView img, LottieAnimationView lav) {
        // Zero observable local fields, because the layout binds nothing that needs change
        // tracking.
        super(bindingComponent, root, 0);
        this.img = img;
        this.lav = lav;
    }

    @NonNull
    public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with the default DataBindingComponent; the caller attaches the
        // returned root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_boot, null, false, DataBindingUtil.getDefaultComponent());
    }
}
