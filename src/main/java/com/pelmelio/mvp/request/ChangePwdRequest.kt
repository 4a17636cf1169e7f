/*
 * Password-change body; with default Gson, null fields that were never set are left out.
 */
package com.pelmelio.mvp.request

class ChangePwdRequest {
    var old_password: String? = null
    var new_password: String? = null
}
