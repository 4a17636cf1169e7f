/*
 * Declares the same call as ControlLastApiService: a GET of an unescaped path, tagged no_auth,
 * parsed as ApiBean.
 */
package com.pelmelio.net

import com.pelmelio.mvp.response.ApiBean

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ControlSpareApiService {
    @GET("{path}")
    @Headers("interceptor_tag:no_auth")
    suspend fun controlData(@Path(value = "path", encoded = true) path: String): ApiBean
}
