/*
 * A Function0 whose invoke() returns one of three NoticeDetailActivity extras, chosen by the id
 * fixed at construction, so one class can back several lazy values.
 */
package com.pelmelio.ui.home;

import kotlin.jvm.functions.Function0;

public final class ExtraLazyInitializer implements Function0 {
    public final int initializerId;
    public final NoticeDetailActivity activity;

    public ExtraLazyInitializer(NoticeDetailActivity noticeDetailActivity, int i) {
        this.initializerId = i;
        this.activity = noticeDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.initializerId) {
            case 0:
                return NoticeDetailActivity.readTitleExtra(this.activity);
            case 1:
                return NoticeDetailActivity.readContentExtra(this.activity);
            // Every id other than 0 and 1, negatives included, reads the time extra.
            default:
                return NoticeDetailActivity.readTimeExtra(this.activity);
        }
    }
}
