/*
 * Exposes a single RecyclerView from fragment_node_list and inflates that layout with the default
 * binding component, attaching it to root only when attachToRoot is true.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNodeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentNodeListBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // A local field count of 0 means no observable objects are watched.
        super((Object) _bindingComponent, _root, 0);

        this.recyclerView = recyclerView;
    }

    public static final int layoutVersion = 0;

    @NonNull
    public static FragmentNodeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; then nothing is attached and the view's layout attributes are not
        // resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_node_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
