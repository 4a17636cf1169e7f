/*
 * Declares the single MyTextView field of the empty-text layout and an inflate helper that builds
 * R.layout.view_empty_text with the default binding component, attaching it to root only when
 * attachToRoot is true.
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

import com.pelmelio.R;

public abstract class ViewEmptyTextBinding extends ViewDataBinding {
    @NonNull
    public final com.pelmelio.view.MyTextView textView;

    public ViewEmptyTextBinding(DataBindingComponent _bindingComponent, View _root, com.pelmelio.view.MyTextView textView) {
        // Passes zero local fields, so the base class keeps no observer slots for this layout.
        super((Object) _bindingComponent, _root, 0);

        this.textView = textView;
    }

    public static final int noId = 0;

    @NonNull
    public static ViewEmptyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_empty_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
