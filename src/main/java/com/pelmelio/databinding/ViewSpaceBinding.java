package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one plain spacer view and no variables.
 */
public abstract class ViewSpaceBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View spaceView;

    public ViewSpaceBinding(DataBindingComponent _bindingComponent, View _root, android.view.View spaceView) {
        super((Object) _bindingComponent, _root, 0);

        this.spaceView = spaceView;
    }

    public static final int noId = 0;

}
