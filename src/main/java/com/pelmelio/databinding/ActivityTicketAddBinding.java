/*
 * Holds the new-ticket layout's views as final fields: two edit texts, three ShadowLayouts, two
 * labels and a nested toolbar binding. Inflate creates it from activity_ticket_add. Nothing is
 * bound, so the caller reads the edit texts itself.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 新增工单页视图绑定。
 */
public abstract class ActivityTicketAddBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatEditText messageEdit;

    public final AppCompatEditText subjectEdit;

    /**
     * A ShadowLayout rather than a Button, so its click handling comes from a plain View listener.
     */
    public final ShadowLayout submitButton;

    public final ShadowLayout messageLayout;

    public final ShadowLayout subjectLayout;

    public final ViewToolbarSimpleBinding toolbar;

    public final MyTextView messageLabel;

    public final MyTextView subjectLabel;

    /**
     * messageEdit and subjectEdit share a type, as do the three ShadowLayouts and the two labels.
     * Argument order alone keeps each view in its own field.
     */
    public ActivityTicketAddBinding(DataBindingComponent bindingComponent, View root,
            AppCompatEditText messageEdit,
            AppCompatEditText subjectEdit,
            ShadowLayout submitButton,
            ShadowLayout messageLayout,
            ShadowLayout subjectLayout,
            ViewToolbarSimpleBinding toolbar,
            MyTextView messageLabel,
            MyTextView subjectLabel) {
        // The 1 matches the single nested toolbar binding.
        super(bindingComponent, root, 1);
        this.messageEdit = messageEdit;
        this.subjectEdit = subjectEdit;
        this.submitButton = submitButton;
        this.messageLayout = messageLayout;
        this.subjectLayout = subjectLayout;
        this.toolbar = toolbar;
        this.messageLabel = messageLabel;
        this.subjectLabel = subjectLabel;
    }

    /**
     * Inflates with no parent and unattached; the caller attaches the root.
     */
    @NonNull
    public static ActivityTicketAddBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_add, null, false, DataBindingUtil.getDefaultComponent());
    }
}
