package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmelio.view.MyTextView;

/**
 * Base type for the empty message view layout. Unlike the item bindings, it exposes three child
 * views directly.
 */
public abstract class ViewEmptyMsgBinding extends ViewDataBinding {
    public final LottieAnimationView lottieView;
    public final RelativeLayout relativeLayout;
    public final MyTextView textView;

    public ViewEmptyMsgBinding(DataBindingComponent _bindingComponent, View _root
        , LottieAnimationView lottieView
        , RelativeLayout relativeLayout
        , MyTextView textView
    ) {
        // Passing 0 means this binding tracks no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.lottieView = lottieView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    /**
     * This constant is declared in the class but not read anywhere in these files.
     */
    public static final int sDefaultId = 0;
}
