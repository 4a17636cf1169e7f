package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lihang.ShadowLayout;

/**
 * 工单消息页视图绑定。
 */
public abstract class ActivityTicketMsgBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatEditText editMessage;

    public final RecyclerView messageList;

    public final SwipeRefreshLayout refreshLayout;

    public final RelativeLayout emptyLayout;

    public final ShadowLayout cardInput;

    public final ViewToolbarSimpleBinding toolbar;

    /**
     * All six parameters have different types, so a misordered call fails to compile.
     */
    public ActivityTicketMsgBinding(DataBindingComponent bindingComponent, View root,
            AppCompatEditText editMessage,
            RecyclerView messageList,
            SwipeRefreshLayout refreshLayout,
            RelativeLayout emptyLayout,
            ShadowLayout cardInput,
            ViewToolbarSimpleBinding toolbar) {
        // One observed local field, matching the included toolbar binding.
        super(bindingComponent, root, 1);
        this.editMessage = editMessage;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.cardInput = cardInput;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityTicketMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_msg, null, false, DataBindingUtil.getDefaultComponent());
    }
}
