/*
 * Holds the plan-configuration layout's views as final fields: a BottomSheetLayout, an edit text,
 * a list, two shadow cards, one row, a nested toolbar binding and seven text views. Inflate builds
 * the object from activity_plan_config, and the constructor stores each view once. Nothing here
 * binds data, so the caller reads the edit text and fills the texts and the list itself.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 配置方案页视图绑定。
 */
public abstract class ActivityPlanConfigBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * Kept as its concrete BottomSheetLayout type, not View, so its sheet methods can be called
     * directly on this field.
     */
    public final BottomSheetLayout bottomSheet;

    public final AppCompatEditText editPlanName;

    public final RecyclerView planList;

    public final ShadowLayout cardFirst;

    public final ShadowLayout cardSecond;

    public final LinearLayoutCompat rowPlan;

    public final ViewToolbarSimpleBinding toolbar;

    public final MyTextView textPlanName;

    public final MyTextView textPeriod;

    public final MyTextView textPrice;

    public final MyTextView textUnit;

    public final MyTextView textDesc;

    public final MyTextView textSubmit;

    public final MyTextView textCancel;

    public final MyTextView textHint;

    /**
     * Seven parameters share the MyTextView type, so two text views passed in swapped order still
     * type-check. The caller's order must match the field order below.
     */
    public ActivityPlanConfigBinding(DataBindingComponent bindingComponent, View root,
            BottomSheetLayout bottomSheet,
            AppCompatEditText editPlanName,
            RecyclerView planList,
            ShadowLayout cardFirst,
            ShadowLayout cardSecond,
            LinearLayoutCompat rowPlan,
            ViewToolbarSimpleBinding toolbar,
            MyTextView textPlanName,
            MyTextView textPeriod,
            MyTextView textPrice,
            MyTextView textUnit,
            MyTextView textDesc,
            MyTextView textSubmit,
            MyTextView textCancel,
            MyTextView textHint) {
        // Local field count 1, matching the one nested toolbar binding.
        super(bindingComponent, root, 1);
        this.bottomSheet = bottomSheet;
        this.editPlanName = editPlanName;
        this.planList = planList;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.rowPlan = rowPlan;
        this.toolbar = toolbar;
        this.textPlanName = textPlanName;
        this.textPeriod = textPeriod;
        this.textPrice = textPrice;
        this.textUnit = textUnit;
        this.textDesc = textDesc;
        this.textSubmit = textSubmit;
        this.textCancel = textCancel;
        this.textHint = textHint;
    }

    /**
     * Builds from activity_plan_config with no parent and no attach; the caller adds the root to
     * the window.
     */
    @NonNull
    public static ActivityPlanConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_plan_config, null, false, DataBindingUtil.getDefaultComponent());
    }
}
