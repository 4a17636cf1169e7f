/*
 * Lazy factory on the wallet screen that builds its transfer dialog for id 0 and its withdraw
 * dialog for any other id.
 */
package com.pelmelio.ui.mine;

import kotlin.jvm.functions.Function0;

public final class WalletSupplier implements Function0 {
    public final int id;
    public final WalletActivity activity;

    public WalletSupplier(WalletActivity walletActivity, int i) {
        this.id = i;
        this.activity = walletActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke calls the factory method again; the result is not cached here.
        switch (this.id) {
            case 0:
                return WalletActivity.createTransferDialog(this.activity);
            default:
                return WalletActivity.createWithdrawDialog(this.activity);
        }
    }
}
