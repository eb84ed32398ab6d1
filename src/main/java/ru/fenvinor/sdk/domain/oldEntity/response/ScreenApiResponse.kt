package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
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
    val availableOffers: OfferListResponse? = null,
    val activatedOffers: OfferListResponse? = null,
    /** The subscriptions screen: what the user has, and what they can upgrade to. */
    val activeSubscriptions: ElementResponse? = null,
    val upgradeSubscriptions: ElementResponse? = null,
    val paymentStatus: PaymentStatusResponse? = null,
) : JsonValueResponse {

    /** The raw JSON this answer was decoded from; set by the JSON converter. */
    @Transient
    override var jsonValue: JsonElement? = null

    /** A client attribute of the screen (UiScreenInfoResponse.ATTRIBUTE_*), or null when absent. */
    fun getClientAttribute(attribute: String): String? = uiScreenInfo?.attributes?.get(attribute)

    /** The server's clock when it answered, in epoch milliseconds; 0 when the answer has none. */
    val serverTime: Long
        get() = serviceInfo?.serverTime ?: 0L
}
