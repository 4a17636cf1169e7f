/*
 * Supplies one ApiService plus three control-service instances; implementations decide how each is
 * built and configured.
 */
package com.pelmelio.net

/**
 * 基础接口点
 */
interface ApiServicePoint {
    fun apiService(): ApiService
    fun controlApiService(): ControlApiService
    fun controlLastApiService(): ControlLastApiService
    fun controlSpareApiService(): ControlSpareApiService
}
