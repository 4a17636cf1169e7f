/*
 * Base binding for the pay cycle item. It registers zero observable fields with ViewDataBinding
 * and exposes the root ShadowLayout handed in by the subclass.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ItemPayCycleBinding extends ViewDataBinding {

    public final ShadowLayout rootLayout;

    public ItemPayCycleBinding(DataBindingComponent _bindingComponent, View _root, ShadowLayout rootLayout) {
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }
}
