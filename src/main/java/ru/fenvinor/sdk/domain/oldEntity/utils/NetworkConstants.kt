/*
 * Header names and the User-Agent value, kept as compile-time constants for building HTTP
 * requests.
 */
package ru.fenvinor.sdk.domain.oldEntity.utils

object NetworkConstants {
    const val HTTP_USER_AGENT = "Vidplex Android client"
    const val HEADER_USER_AGENT = "User-Agent"

    const val HEADER_X_MESSAGE_DIGEST = "X-Message-Digest"

    const val HEADER_CONTENT_TYPE = "Content-Type"
}
