/*
 * Holds typed references for the notice detail screen: title, time and content texts, an image
 * view named progressBar, and a nested toolbar binding. The binding is created from the layout by
 * inflate.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

public abstract class ActivityNoticeDetailBinding extends ViewDataBinding {
    /**
     * Declared as MyImageView, so only ImageView APIs are available on it, not ProgressBar ones.
     */
    @NonNull
    public final MyImageView progressBar;
    @NonNull
    public final ViewToolbarSimpleBinding toolbarSimpleBinding;
    @NonNull
    public final MyTextView contentText;
    @NonNull
    public final MyTextView titleText;
    @NonNull
    public final MyTextView timeText;

    protected ActivityNoticeDetailBinding(DataBindingComponent bindingComponent, View root, MyImageView progressBar,
            ViewToolbarSimpleBinding toolbarSimpleBinding, MyTextView contentText, MyTextView titleText,
            MyTextView timeText) {
        // Reserves one observable local field.
        super(bindingComponent, root, 1);
        this.progressBar = progressBar;
        this.toolbarSimpleBinding = toolbarSimpleBinding;
        this.contentText = contentText;
        this.titleText = titleText;
        this.timeText = timeText;
    }

    @NonNull
    public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, using the default DataBindingComponent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
