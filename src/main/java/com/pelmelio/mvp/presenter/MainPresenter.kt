/*
 * Calls apiService.version with the token from UserHelper and hands the result to the main view,
 * skipping it when mView is null.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.helper.UserHelper
import com.pelmelio.mvp.contract.MainContract

class MainPresenter(view: MainContract.View) : MainContract.Presenter(view) {
    override fun version() {
        executeRequest(
            request = { apiService.version(UserHelper.instance.token) },
            onSuccess = {
                mView?.onVersion(it)
            })
    }

}
