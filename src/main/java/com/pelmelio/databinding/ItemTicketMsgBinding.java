/*
 * Abstract binding base with no view fields; the subclass supplies the component, root view and
 * local field count.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTicketMsgBinding extends ViewDataBinding {
    public ItemTicketMsgBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
