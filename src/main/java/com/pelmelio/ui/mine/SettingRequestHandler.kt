/*
 * Routes each SettingActivity.Request to its action. Dialogs and pickers run as suspend
 * extensions, the version check goes through mPresenter, and link requests open a browser.
 */
package com.pelmelio.ui.mine

import com.pelmelio.app.openBrowserUrl

internal suspend fun SettingActivity.handleSettingRequest(request: SettingActivity.Request) {
    when (request) {
        SettingActivity.Request.ToggleAccessControlMode -> {
            toggleAccessControlMode()
        }

        SettingActivity.Request.OpenAccessControl -> {
            openAccessControl()
        }

        SettingActivity.Request.ChangePwd -> {
            showChangePwdDialog()
        }

        SettingActivity.Request.CheckUpdate -> {
            // Does nothing if mPresenter is null.
            mPresenter?.version()
        }

        SettingActivity.Request.ShowAuthInfo -> {
            showAuthInfo()
        }

        SettingActivity.Request.OpenTgGroupUrl -> {
            // mTgGroup is passed as it is, with no check.
            openBrowserUrl(mTgGroup)
        }

        SettingActivity.Request.OpenAgreementUrl -> {
            // If controlData or its agreements is missing, an empty string goes to openBrowserUrl;
            // the privacy link below works the same way.
            openBrowserUrl(controlData?.agreements?.serviceLink ?: "")
        }

        SettingActivity.Request.OpenPrivacyUrl -> {
            openBrowserUrl(controlData?.agreements?.privacyLink ?: "")
        }
    }
}
