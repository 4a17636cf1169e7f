/*
 * Abstract binding base without view fields; its constructor hands the component, root and local
 * field count to ViewDataBinding.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToastSuccessBinding extends ViewDataBinding {
    public ToastSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
