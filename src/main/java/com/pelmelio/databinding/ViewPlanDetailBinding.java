/*
 * Declares the views of the plan detail layout: a close button, a divider line, a balance
 * container, a RecyclerView, a detail ShadowLayout and four MyTextView fields. The constructor
 * stores the views it receives and registers zero local fields. The two inflate helpers differ
 * only in whether a parent and attachToRoot are passed; the one-argument form always inflates
 * detached.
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

public abstract class ViewPlanDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.pelmelio.view.MyImageButton closeButton;
    /**
     * Typed as a plain View, so whatever view class sits at that id can be stored here.
     */
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat balanceLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lihang.ShadowLayout detailLayout;
    @NonNull
    public final com.pelmelio.view.MyTextView balanceText;
    @NonNull
    public final com.pelmelio.view.MyTextView nameText;
    @NonNull
    public final com.pelmelio.view.MyTextView trafficText;
    @NonNull
    public final com.pelmelio.view.MyTextView typeText;

    /**
     * Parameters follow the field order; the subclass picks the matching slots, for example slot 2
     * for closeButton and slot 9 for line.
     */
    public ViewPlanDetailBinding(DataBindingComponent _bindingComponent, View _root, com.pelmelio.view.MyImageButton closeButton, android.view.View line, androidx.appcompat.widget.LinearLayoutCompat balanceLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.lihang.ShadowLayout detailLayout, com.pelmelio.view.MyTextView balanceText, com.pelmelio.view.MyTextView nameText, com.pelmelio.view.MyTextView trafficText, com.pelmelio.view.MyTextView typeText) {
        super((Object) _bindingComponent, _root, 0);

        this.closeButton = closeButton;
        this.line = line;
        this.balanceLayout = balanceLayout;
        this.recyclerView = recyclerView;
        this.detailLayout = detailLayout;
        this.balanceText = balanceText;
        this.nameText = nameText;
        this.trafficText = trafficText;
        this.typeText = typeText;
    }

    public static final int noId = 0;

    @NonNull
    public static ViewPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_plan_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPlanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_plan_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
