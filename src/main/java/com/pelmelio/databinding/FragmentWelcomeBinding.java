/*
 * Holds the typed views of fragment_welcome for callers and inflates that layout with the default
 * binding component, optionally into a parent.
 */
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
 * Welcome page views: picture, title, text, start button and page dots. No observables are
 * watched, since the count is 0.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
    @NonNull
    public final MyImageView picImage;
    @NonNull
    public final LinearLayoutCompat indicatorLayout;
    @NonNull
    public final ShadowLayout startButton;
    @NonNull
    public final MyTextView contentText;
    @NonNull
    public final MyTextView titleText;
    /**
     * indicatorView is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View indicatorView;

    /**
     * Parameters arrive in the same order as the fields are declared, and each is stored
     * unchanged.
     */
    public FragmentWelcomeBinding(DataBindingComponent _bindingComponent, View _root, MyImageView picImage, LinearLayoutCompat indicatorLayout, ShadowLayout startButton, MyTextView contentText, MyTextView titleText, View indicatorView) {
        super((Object) _bindingComponent, _root, 0);

        this.picImage = picImage;
        this.indicatorLayout = indicatorLayout;
        this.startButton = startButton;
        this.contentText = contentText;
        this.titleText = titleText;
        this.indicatorView = indicatorView;
    }

    public static final int layoutVersion = 0;

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to FragmentWelcomeBinding, so fragment_welcome must map to this class
        // or a subclass. With attachToRoot true the view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
