/*
 * Abstract binding base without view fields that forwards its component, root and local field
 * count to ViewDataBinding.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTrafficLogBinding extends ViewDataBinding {
    public ItemTrafficLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
