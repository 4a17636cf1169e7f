/*
 * Abstract binding that exposes its ShadowLayout root as a public final field and hands
 * ViewDataBinding a local field count of zero.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ItemTicketBinding extends ViewDataBinding {
    public final ShadowLayout shadowLayout;

    public ItemTicketBinding(DataBindingComponent _bindingComponent, View _root
        , ShadowLayout shadowLayout
    ) {
        super((Object) _bindingComponent, _root, 0);
        this.shadowLayout = shadowLayout;
    }

}
