/*
 * Declares the binding for fragment_home: typed view fields, including a nested
 * ViewStatusBarTransBinding, plus bindable variables that a subclass sets through the abstract
 * setters. Each setter pairs with a public @Bindable field of the same name, which gives that name
 * a BR id. inflate resolves fragment_home with the default binding component and an optional
 * parent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.ui.home.HomeFragment;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.PictureScrollView;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final BottomSheetLayout bottomSheet;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final MyImageView imageView;

    @NonNull
    public final PictureScrollView pictureScroll;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final ShadowLayout secondShadowLayout;

    @NonNull
    public final ViewStatusBarTransBinding statusBarBinding;

    public FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, Banner banner, BottomSheetLayout bottomSheet, Chronometer chronometer, MyImageView imageView, PictureScrollView pictureScroll, ShadowLayout shadowLayout, ShadowLayout secondShadowLayout, ViewStatusBarTransBinding statusBarBinding) {
        // The local field count of 1 gives the parent one slot for an observed object.
        super((Object) _bindingComponent, _root, 1);

        this.banner = banner;
        this.bottomSheet = bottomSheet;
        this.chronometer = chronometer;
        this.imageView = imageView;
        this.pictureScroll = pictureScroll;
        this.shadowLayout = shadowLayout;
        this.secondShadowLayout = secondShadowLayout;
        this.statusBarBinding = statusBarBinding;
    }

    public static final int layoutVersion = 0;

    public abstract void setShowStatusBar(boolean showStatusBar);

    public abstract void setShowNavButtons(boolean showNavButtons);

    /**
     * homeFragment starts null until a setter stores a value.
     */
    @Bindable
    public HomeFragment homeFragment;

    public abstract void setHomeFragment(HomeFragment homeFragment);

    public abstract void setConnected(boolean connected);

    public abstract void setModeLabel(String modeLabel);

    public abstract void setNodeName(String nodeName);

    /**
     * The booleans start false and the strings null until their setters run.
     */
    @Bindable
    public boolean showStatusBar;
    @Bindable
    public boolean showNavButtons;
    @Bindable
    public boolean connected;
    @Bindable
    public String modeLabel;
    @Bindable
    public String nodeName;

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // params, and a null root does neither.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
