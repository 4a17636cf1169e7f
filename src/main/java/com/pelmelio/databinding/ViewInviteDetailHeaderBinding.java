package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only the root is held. There are no id'd children and no variables.
 */
public abstract class ViewInviteDetailHeaderBinding extends ViewDataBinding {
    public ViewInviteDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static final int noId = 0;

}
