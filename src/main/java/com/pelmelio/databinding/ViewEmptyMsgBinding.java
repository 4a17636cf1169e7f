/*
 * Abstract binding for the view_empty_msg layout that exposes a LottieAnimationView, a
 * RelativeLayout and a MyTextView as public final fields. Subclasses pass those views to the
 * constructor, which registers zero local fields. The static inflate method inflates the layout
 * through ViewDataBinding with the default binding component and returns the binding created for
 * it.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public abstract class ViewEmptyMsgBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final RelativeLayout relativeLayout;
    public final MyTextView textView;

    public ViewEmptyMsgBinding(DataBindingComponent _bindingComponent, View _root
        , LottieAnimationView lottieView
        , RelativeLayout relativeLayout
        , MyTextView textView
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.lottieView = lottieView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    public static final int sDefaultId = 0;

    @NonNull
    public static ViewEmptyMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, as with
        // LayoutInflater.inflate.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_msg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
