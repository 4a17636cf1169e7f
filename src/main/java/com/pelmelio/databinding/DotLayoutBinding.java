/*
 * Passes the component, root and local field count straight to the parent and holds no view
 * fields.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DotLayoutBinding extends ViewDataBinding {

    public DotLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
