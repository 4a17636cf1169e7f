// Stand-in for the gzuliyujiang option picker callback (com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
