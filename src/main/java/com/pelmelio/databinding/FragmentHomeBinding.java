package com.pelmelio.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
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
        // One local field slot is reserved for watching an observable, while the dialog layouts
        // pass 0.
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

    /**
     * These setters are abstract; subclasses decide how a value reaches the matching field and the
     * views.
     */
    public abstract void setBannerVisible(boolean bannerVisible);

    public abstract void setNoticeVisible(boolean noticeVisible);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    @Bindable
    public HomeFragment homeFragment;

    public abstract void setHomeFragment(HomeFragment homeFragment);

    public abstract void setChartVisible(boolean chartVisible);
    /**
     * These are public and not final, so callers may write them directly, which does not call the
     * setters above.
     */
    @Bindable
    public boolean bannerVisible;
    @Bindable
    public boolean noticeVisible;
    @Bindable
    public String title;
    @Bindable
    public String subtitle;
    @Bindable
    public boolean chartVisible;
}
