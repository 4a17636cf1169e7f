/*
 * User-update body with a single nullable integer field, remind_traffic.
 */
package com.pelmelio.mvp.request

class UserUpdateRequest {
    var remind_traffic: Int? = null
}
