package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the layout's single text view. It has no variables and passes a local field count of 0.
 */
public abstract class ViewEmptyTextBinding extends ViewDataBinding {
    @NonNull
    public final com.pelmelio.view.MyTextView textView;

    public ViewEmptyTextBinding(DataBindingComponent _bindingComponent, View _root, com.pelmelio.view.MyTextView textView) {
        super((Object) _bindingComponent, _root, 0);

        this.textView = textView;
    }

    public static final int noId = 0;

}
