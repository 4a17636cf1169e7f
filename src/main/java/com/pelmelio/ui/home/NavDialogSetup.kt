/*
 * Fills a shown HomeNavDialog with the bean's title and a mutable copy of its list.
 */
package com.pelmelio.ui.home

import com.pelmelio.mvp.response.ControlBean

internal class NavDialogSetup(val bean: ControlBean.HomeNavBean) : (HomeNavDialog) -> Unit {
    override operator fun invoke(dialog: HomeNavDialog) {
        dialog.title(bean.title)
            .setList(bean.list?.toMutableList())
    }
}
