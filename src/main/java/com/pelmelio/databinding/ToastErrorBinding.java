/*
 * Abstract binding base with no view fields; all construction arguments go straight to
 * ViewDataBinding.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToastErrorBinding extends ViewDataBinding {
    public ToastErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
