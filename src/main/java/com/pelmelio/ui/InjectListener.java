/*
 * Connects the activity's context-available callback to per-activity inject() methods. An activity
 * creates one listener with the route number of its own class, as Hilt_MainActivity does with 0.
 * When the context becomes available, onContextAvailable casts the stored activity to that class
 * and calls inject(). Twelve activity types share this class and are told apart only by the
 * constructor's number, so the number and the activity's type have to agree.
 */
package com.pelmelio.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelmelio.base.BaseActivity;
import com.pelmelio.ui.home.Hilt_NoticeActivity;
import com.pelmelio.ui.mine.Hilt_AccessControlActivity;
import com.pelmelio.ui.mine.Hilt_InviteActivity;
import com.pelmelio.ui.mine.Hilt_OrderListActivity;
import com.pelmelio.ui.mine.Hilt_ReleaseRecordActivity;
import com.pelmelio.ui.mine.Hilt_TicketActivity;
import com.pelmelio.ui.mine.Hilt_TicketMsgActivity;
import com.pelmelio.ui.mine.Hilt_TrafficLogActivity;
import com.pelmelio.ui.node.Hilt_NodeActivity;
import com.pelmelio.ui.shop.Hilt_OrderDetailActivity;
import com.pelmelio.ui.shop.Hilt_PlanConfigActivity;

public final class InjectListener implements OnContextAvailableListener {
    public final int classId;
    /**
     * Held as BaseActivity and narrowed in onContextAvailable, and a number that does not match
     * the activity's class makes that cast throw ClassCastException.
     */
    public final BaseActivity singleton;

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        // classId selects which activity type gets injected
        switch (this.classId) {
            case 0:
                ((Hilt_MainActivity) this.singleton).inject();
                break;
            case 1:
                ((Hilt_NoticeActivity) this.singleton).inject();
                break;
            case 2:
                ((Hilt_AccessControlActivity) this.singleton).inject();
                break;
            case 3:
                ((Hilt_InviteActivity) this.singleton).inject();
                break;
            case 4:
                ((Hilt_OrderListActivity) this.singleton).inject();
                break;
            case 5:
                ((Hilt_ReleaseRecordActivity) this.singleton).inject();
                break;
            case 6:
                ((Hilt_TicketActivity) this.singleton).inject();
                break;
            case 7:
                ((Hilt_TicketMsgActivity) this.singleton).inject();
                break;
            case 8:
                ((Hilt_TrafficLogActivity) this.singleton).inject();
                break;
            case 9:
                ((Hilt_NodeActivity) this.singleton).inject();
                break;
            case 10:
                ((Hilt_OrderDetailActivity) this.singleton).inject();
                break;
            // Route 11 and any other unmatched number land here, so the activity behind any number
            // above 10 must be a Hilt_PlanConfigActivity.
            default:
                ((Hilt_PlanConfigActivity) this.singleton).inject();
                break;
        }
    }

    /**
     * The activity and route number are stored as given, and nothing is checked until the callback
     * fires.
     */
    public InjectListener(BaseActivity baseActivity, int classId) {
        this.classId = classId;
        this.singleton = baseActivity;
    }
}
