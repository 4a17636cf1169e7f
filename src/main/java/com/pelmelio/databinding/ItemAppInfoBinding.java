/*
 * Base binding for the app info item. It passes zero observable fields to ViewDataBinding and
 * keeps the root RelativeLayout handed in by the subclass.
 */
package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAppInfoBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public ItemAppInfoBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
