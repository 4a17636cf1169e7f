package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

/**
 * Welcome screen views with skip and enter text views. No observables are watched, since the count
 * is 0.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final MyImageView imageView;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final MyTextView tvSkip;
    @NonNull
    public final MyTextView tvEnter;
    @NonNull
    public final View indicatorView;

    public FragmentWelcomeBinding(DataBindingComponent _bindingComponent, View _root, MyImageView imageView, LinearLayoutCompat container, ShadowLayout shadowLayout, MyTextView tvSkip, MyTextView tvEnter, View indicatorView) {
        super((Object) _bindingComponent, _root, 0);

        this.imageView = imageView;
        this.container = container;
        this.shadowLayout = shadowLayout;
        this.tvSkip = tvSkip;
        this.tvEnter = tvEnter;
        this.indicatorView = indicatorView;
    }

    public static final int layoutVersion = 0;

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
