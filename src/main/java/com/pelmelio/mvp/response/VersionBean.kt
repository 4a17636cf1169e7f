/*
 * Holds the version-check result; the download URL defaults to empty and the version to null.
 */
package com.pelmelio.mvp.response

data class VersionBean(
    val android_version: String? = null,
    val android_download_url: String = ""
)
