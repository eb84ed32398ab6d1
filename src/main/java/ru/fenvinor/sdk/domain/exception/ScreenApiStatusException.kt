/*
 * Reports a server status code as an IOException, exposing the code as a JVM field.
 */
package ru.fenvinor.sdk.domain.exception

import java.io.IOException

import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse

class ScreenApiStatusException(@JvmField val statusCode: Int) : IOException("Server response with status code $statusCode") {
    /**
     * Takes the code from the response's status, so status 500 gives "Server response with status
     * code 500".
     */
    constructor(response: StatusResponse) : this(response.status)
}
