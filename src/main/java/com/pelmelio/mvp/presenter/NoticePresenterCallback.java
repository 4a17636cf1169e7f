/*
 * Wraps NoticePresenter's list handler (case 0) and error handler (every other case) as one
 * Function1, choosing between them by the case number set at construction.
 */
package com.pelmelio.mvp.presenter;

import com.pelmelio.net.ApiException;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class NoticePresenterCallback implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ NoticePresenter presenter;

    public /* synthetic */ NoticePresenterCallback(NoticePresenter noticePresenter, int i) {
        this.caseIndex = i;
        this.presenter = noticePresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // The raw List cast checks no element type, so a mismatch would only surface
                // inside the handler.
                return NoticePresenter.handleNotice(this.presenter, (List) p0);
            default:
                return NoticePresenter.handleNoticeError(this.presenter, (ApiException.RespException) p0);
        }
    }
}
