/*
 * Abstract binding base with no view fields, passing component, root view and local field count
 * unchanged to ViewDataBinding.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToastWarningBinding extends ViewDataBinding {
    public ToastWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
