package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelmelio.mvp.response.SubBean;
import com.pelmelio.ui.mine.MineFragment;
import com.pelmelio.view.BezierLayout;
import com.pelmelio.view.MyTextView;

/**
 * Profile screen views. statusBarBinding is a nested binding for an included layout, not a View.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final BezierLayout bezierLayout;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ViewStatusBarTransBinding statusBarBinding;

    @NonNull
    public final MyTextView tvName;

    @NonNull
    public final MyTextView tvPhone;

    @NonNull
    public final MyTextView tvBalance;

    @NonNull
    public final MyTextView tvCoupon;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * Takes ten views after the component and root, stored in the same order as the fields above.
     */
    public FragmentMineBinding(DataBindingComponent _bindingComponent, View _root, BezierLayout bezierLayout, LinearProgressIndicator progressIndicator, SwipeRefreshLayout swipeRefresh, ViewStatusBarTransBinding statusBarBinding, MyTextView tvName, MyTextView tvPhone, MyTextView tvBalance, MyTextView tvCoupon, View dividerTop, View dividerBottom) {
        // Count 1 reserves one slot for an observed field.
        super((Object) _bindingComponent, _root, 1);

        this.bezierLayout = bezierLayout;
        this.progressIndicator = progressIndicator;
        this.swipeRefresh = swipeRefresh;
        this.statusBarBinding = statusBarBinding;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvBalance = tvBalance;
        this.tvCoupon = tvCoupon;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static final int layoutVersion = 0;

    public abstract void setMineFragment(MineFragment mineFragment);

    public abstract void setSubBean(SubBean subBean);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setLoadingMore(boolean loadingMore);

    public abstract void setVipVisible(boolean vipVisible);

    public abstract void setBalanceVisible(boolean balanceVisible);

    /**
     * subBean and mineFragment stay null until set, and the booleans start false.
     */
    @Bindable
    public SubBean subBean;

    @Bindable
    public MineFragment mineFragment;
    @Bindable
    public boolean refreshing;
    @Bindable
    public boolean loadingMore;
    @Bindable
    public boolean vipVisible;
    @Bindable
    public boolean balanceVisible;
}
