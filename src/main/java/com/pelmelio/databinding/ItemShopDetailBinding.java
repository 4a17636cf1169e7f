/*
 * Abstract binding whose LinearLayoutCompat root is kept in a public final field; it passes zero
 * local fields to ViewDataBinding, so no observable objects are tracked.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShopDetailBinding extends ViewDataBinding {
    public final LinearLayoutCompat linearLayout;

    public ItemShopDetailBinding(DataBindingComponent _bindingComponent, View _root
        , LinearLayoutCompat linearLayout
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.linearLayout = linearLayout;
    }

}
