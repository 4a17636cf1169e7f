/*
 * Holds the home-navigation dialog's list and two text views as final fields, set once when
 * inflate builds the object. Nothing is bound, so the caller fills the list and the texts.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelio.view.MyTextView;

/**
 * 首页导航弹窗视图绑定。
 */
public abstract class DialogHomeNavBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView navList;

    public final MyTextView textTitle;

    public final MyTextView textClose;

    public DialogHomeNavBinding(DataBindingComponent bindingComponent, View root,
            RecyclerView navList,
            MyTextView textTitle,
            MyTextView textClose) {
        // 0 local fields, since there is no nested binding here.
        super(bindingComponent, root, 0);
        this.navList = navList;
        this.textTitle = textTitle;
        this.textClose = textClose;
    }

    /**
     * Unlike the other inflate methods, this one takes a parent and attachToRoot and forwards
     * both. A non-null parent lets the root's layout_ attributes resolve against it, and
     * attachToRoot true also adds the root to that parent.
     */
    @NonNull
    public static DialogHomeNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_home_nav, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
