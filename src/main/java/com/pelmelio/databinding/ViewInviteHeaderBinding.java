/*
 * Holds the views of the invite header layout: four ShadowLayout containers and six MyTextView
 * fields for a balance, its unit and four data values. The constructor only stores the views the
 * subclass extracts from the mapped array. inflate always builds R.layout.view_invite_header with
 * no parent and no attachment, so the caller receives a detached root and has to place it in a
 * container itself.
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

public abstract class ViewInviteHeaderBinding extends ViewDataBinding {
    @NonNull
    public final com.lihang.ShadowLayout addInviteLayout;
    @NonNull
    public final com.lihang.ShadowLayout releaseRecordLayout;
    @NonNull
    public final com.lihang.ShadowLayout transactionLayout;
    @NonNull
    public final com.lihang.ShadowLayout withdrawLayout;
    @NonNull
    public final com.pelmelio.view.MyTextView balanceText;
    @NonNull
    public final com.pelmelio.view.MyTextView data1Text;
    @NonNull
    public final com.pelmelio.view.MyTextView data2Text;
    @NonNull
    public final com.pelmelio.view.MyTextView data3Text;
    @NonNull
    public final com.pelmelio.view.MyTextView data4Text;
    @NonNull
    public final com.pelmelio.view.MyTextView unitText;

    /**
     * Parameters follow the field order, not the layout's slot order; the subclass maps slots onto
     * them, for example slot 10 to addInviteLayout and slot 1 to balanceText.
     */
    public ViewInviteHeaderBinding(DataBindingComponent _bindingComponent, View _root, com.lihang.ShadowLayout addInviteLayout, com.lihang.ShadowLayout releaseRecordLayout, com.lihang.ShadowLayout transactionLayout, com.lihang.ShadowLayout withdrawLayout, com.pelmelio.view.MyTextView balanceText, com.pelmelio.view.MyTextView data1Text, com.pelmelio.view.MyTextView data2Text, com.pelmelio.view.MyTextView data3Text, com.pelmelio.view.MyTextView data4Text, com.pelmelio.view.MyTextView unitText) {
        super((Object) _bindingComponent, _root, 0);

        this.addInviteLayout = addInviteLayout;
        this.releaseRecordLayout = releaseRecordLayout;
        this.transactionLayout = transactionLayout;
        this.withdrawLayout = withdrawLayout;
        this.balanceText = balanceText;
        this.data1Text = data1Text;
        this.data2Text = data2Text;
        this.data3Text = data3Text;
        this.data4Text = data4Text;
        this.unitText = unitText;
    }

    public static final int noId = 0;

    @NonNull
    public static ViewInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_invite_header, null, false, DataBindingUtil.getDefaultComponent());
    }
}
