package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.oldEntity.model.PlaybackState

/**
 * An answer of the screen API: the status, and the parts the called screen returns.
 */
@Serializable
data class ScreenApiResponse(
    val status: Int? = null,
    val callId: String? = null,
    val serviceInfo: ServiceInfoResponse? = null,
    val authInfo: AuthInfoResponse? = null,
    val userInfo: UserInfoResponse? = null,
    val uiScreenInfo: UiScreenInfoResponse? = null,
    val paymentInfo: PaymentInfoResponse? = null,
    val playbackState: PlaybackState? = null,
    val pinInfo: PinInfoResponse? = null,
    val element: ElementResponse? = null,
    val elements: ElementsListResponse? = null,
    val transaction: TransactionInfoResponse? = null,
) {
    /** The server's clock when it answered, in epoch milliseconds; 0 when the answer has none. */
    val serverTime: Long
        get() = serviceInfo?.serverTime ?: 0L
}
