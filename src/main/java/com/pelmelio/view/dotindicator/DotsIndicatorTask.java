/*
 * Runs one of four actions on a dots indicator, chosen by which. The value 0 refreshes the dots, 1
 * resets them, and 2 rebuilds them. Any other value hands the indicator to
 * DotsIndicatorAttacher.attach.
 */
package com.pelmelio.view.dotindicator;

public final class DotsIndicatorTask implements Runnable {
    public final int which;
    public final BaseDotsIndicator indicator;

    public DotsIndicatorTask(BaseDotsIndicator baseDotsIndicator, int i) {
        this.which = i;
        this.indicator = baseDotsIndicator;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                BaseDotsIndicator.refreshDots(this.indicator);
                return;
            case 1:
                BaseDotsIndicator.resetDots(this.indicator);
                return;
            case 2:
                BaseDotsIndicator.rebuildDots(this.indicator);
                return;
            // Covers every value outside 0 to 2, for example 3 or -1.
            default:
                DotsIndicatorAttacher.attach(this.indicator);
                return;
        }
    }
}
