/*
 * Abstract binding that holds the ShadowLayout root of its layout in a public final field and
 * registers no observable local fields with ViewDataBinding.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ItemShopBinding extends ViewDataBinding {
    public final ShadowLayout shadowLayout;

    public ItemShopBinding(DataBindingComponent _bindingComponent, View _root
        , ShadowLayout shadowLayout
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.shadowLayout = shadowLayout;
    }

}
