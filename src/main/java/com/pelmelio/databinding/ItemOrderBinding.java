/*
 * Base binding for the order item. It registers no observable fields with ViewDataBinding and
 * keeps the root LinearLayoutCompat passed in by its subclass as rootLayout.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;

    public ItemOrderBinding(DataBindingComponent _bindingComponent, View _root, LinearLayoutCompat rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
