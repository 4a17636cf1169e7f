/*
 * Declares the binding for fragment_mine: typed views (a nested status bar binding, refresh and
 * progress widgets, text rows and two plain badge views) plus six bindable variables that a
 * subclass applies through abstract setters. Each setter pairs with a public @Bindable field of
 * the same name, which gives it a BR id. inflate resolves fragment_mine with the default binding
 * component.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelmelio.R;
import com.pelmelio.mvp.response.SubBean;
import com.pelmelio.ui.mine.MineFragment;
import com.pelmelio.view.BezierLayout;
import com.pelmelio.view.MyTextView;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final BezierLayout bezierLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewStatusBarTransBinding statusBarBinding;

    @NonNull
    public final MyTextView tvFlow;

    @NonNull
    public final MyTextView tvInvite;

    @NonNull
    public final MyTextView tvPlanExpire;

    @NonNull
    public final MyTextView tvPurse;

    @NonNull
    public final View viewOrderBadge;

    @NonNull
    public final View viewTicketBadge;

    public FragmentMineBinding(DataBindingComponent _bindingComponent, View _root, BezierLayout bezierLayout, LinearProgressIndicator progressIndicator, SwipeRefreshLayout refreshLayout, ViewStatusBarTransBinding statusBarBinding, MyTextView tvFlow, MyTextView tvInvite, MyTextView tvPlanExpire, MyTextView tvPurse, View viewOrderBadge, View viewTicketBadge) {
        // One local field slot is reserved for an observed object.
        super((Object) _bindingComponent, _root, 1);

        this.bezierLayout = bezierLayout;
        this.progressIndicator = progressIndicator;
        this.refreshLayout = refreshLayout;
        this.statusBarBinding = statusBarBinding;
        this.tvFlow = tvFlow;
        this.tvInvite = tvInvite;
        this.tvPlanExpire = tvPlanExpire;
        this.tvPurse = tvPurse;
        this.viewOrderBadge = viewOrderBadge;
        this.viewTicketBadge = viewTicketBadge;
    }

    /**
     * The four boolean setters each take a primitive, so none of those values can be null.
     */
    public abstract void setTrafficLogShown(boolean trafficLogShown);

    public abstract void setChatRowShown(boolean chatRowShown);

    public abstract void setBean(@Nullable SubBean bean);

    public abstract void setPlanConfigShown(boolean planConfigShown);

    public abstract void setFragment(@Nullable MineFragment fragment);

    public abstract void setResetTrafficShown(boolean resetTrafficShown);

    /**
     * bean and fragment stay null until set, and the booleans start false.
     */
    @Bindable
    public boolean trafficLogShown;

    @Bindable
    public boolean chatRowShown;

    /**
     * SubBean is the only data object bound here; the other variables are flags and the fragment.
     */
    @Bindable
    public SubBean bean;

    @Bindable
    public boolean planConfigShown;

    @Bindable
    public MineFragment fragment;

    @Bindable
    public boolean resetTrafficShown;

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast to FragmentMineBinding holds only if the binding registered for fragment_mine
        // extends this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
