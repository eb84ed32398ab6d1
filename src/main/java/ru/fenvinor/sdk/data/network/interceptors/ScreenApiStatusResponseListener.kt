package ru.fenvinor.sdk.data.network.interceptors

import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse

/** Told by [ScreenApiStatusInterceptor] about every status the server answers with, errors included. */
interface ScreenApiStatusResponseListener {

    fun handleOnLoggerStateChanged(response: StatusResponse)
}
