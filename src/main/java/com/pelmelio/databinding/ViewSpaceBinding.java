/*
 * Declares the one View field of the spacer layout and an inflate helper that always builds
 * R.layout.view_space with no parent and no attachment.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;

public abstract class ViewSpaceBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View spaceView;

    /**
     * Zero local fields; the view is stored exactly as passed.
     */
    public ViewSpaceBinding(DataBindingComponent _bindingComponent, View _root, android.view.View spaceView) {
        super((Object) _bindingComponent, _root, 0);

        this.spaceView = spaceView;
    }

    public static final int noId = 0;

    @NonNull
    public static ViewSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_space, null, false, DataBindingUtil.getDefaultComponent());
    }

}
