/*
 * Abstract binding for the invite-detail header layout, which exposes no view fields; inflate
 * builds R.layout.view_invite_detail_header with the default binding component.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewInviteDetailHeaderBinding extends ViewDataBinding {
    /**
     * The local field count comes from the subclass, which passes 0.
     */
    public ViewInviteDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static final int noId = 0;

    @NonNull
    public static ViewInviteDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_invite_detail_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
