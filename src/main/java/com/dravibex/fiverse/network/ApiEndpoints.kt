/*
 * Lists path fragments for which both interceptors skip the Authorization header.
 */
package com.dravibex.fiverse.network

object ApiEndpoints {
    val publicEndpoints: List<String> = listOf(
        "/v2/log-in",
        "/v2/forgot-password",
        "/v2/get-version"
    )
}
