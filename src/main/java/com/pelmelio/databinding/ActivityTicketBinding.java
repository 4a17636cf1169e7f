package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * 工单列表页视图绑定。
 */
public abstract class ActivityTicketBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final MyImageButton buttonBack;

    public final RecyclerView ticketList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * This container is separate from the list, so showing or hiding it does not touch the list
     * itself.
     */
    public final RelativeLayout emptyLayout;

    /**
     * The included status bar binding takes the place of the toolbar used on the other screens.
     */
    public final ViewStatusBarTransBinding statusBar;

    public final MyTextView textTitle;

    public final MyTextView textEmpty;

    public ActivityTicketBinding(DataBindingComponent bindingComponent, View root,
            MyImageButton buttonBack,
            RecyclerView ticketList,
            SwipeRefreshLayout refreshLayout,
            RelativeLayout emptyLayout,
            ViewStatusBarTransBinding statusBar,
            MyTextView textTitle,
            MyTextView textEmpty) {
        // One observed local field, here for the included status bar binding rather than a
        // toolbar.
        super(bindingComponent, root, 1);
        this.buttonBack = buttonBack;
        this.ticketList = ticketList;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.statusBar = statusBar;
        this.textTitle = textTitle;
        this.textEmpty = textEmpty;
    }

    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket, null, false, DataBindingUtil.getDefaultComponent());
    }
}
