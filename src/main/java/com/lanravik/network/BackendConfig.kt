package com.lanravik.network

/**
 * Where the backend and the uploaded files live. Each can be set through a system property
 * (or here) before the network module is first used; unset, the app's own addresses stay.
 */
object BackendConfig {
    var baseUrl = System.getProperty("sentinel.baseUrl") ?: "https://backend.example/"

    var fileBaseUrl: String? = System.getProperty("sentinel.fileBaseUrl")

    /**
     * The given folder prefix, or, when fileBaseUrl is set, that folder under fileBaseUrl
     * ("https://host/bucket/user/" becomes fileBaseUrl + "user/").
     */
    fun fileUrl(prefix: String) =
        fileBaseUrl?.let { it + prefix.trimEnd('/').substringAfterLast('/') + "/" } ?: prefix
}
