/*
 * Turns server responses and raw values into the app's models. A typed phone becomes its request
 * form, and an element's live content types are narrowed to the ones to offer and turned into
 * playback actions. Payment responses become payment methods, and a JSON tree is searched for an
 * object by the value of one of its keys. Every function is stateless and stands alone.
 */
@file:JvmName("ElementMapperKt")
@file:JvmMultifileClass

package app.mapper

import app.domain.download.Card
import app.domain.payment.CardBrand
import app.domain.payment.PaymentInfo
import app.domain.payment.PaymentMethod
import app.eldaren.element.BaseElement
import app.navigation.actions.ContentAction
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentInfoResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodResponse

/**
 * Keeps digits only, then formats through libphonenumber for region RU. "912 345-67-89" gives
 * "9123456789", which is valid there, so the result is "+79123456789"; "12345" is not valid and
 * becomes "+12345".
 */
fun String.toRequestPhone(): String {
    val phoneNumber = Regex("[^0-9]").replace(this, "")
    val phoneUtils = PhoneNumberUtil.getInstance()
    // An empty string makes parse throw NumberParseException, which reaches the caller.
    val number = phoneUtils.parse(phoneNumber, "RU")
    return if (phoneUtils.isValidNumberForRegion(number, "RU")) {
        phoneUtils.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
    } else {
        "+$phoneNumber"
    }
}

/**
 * A LIVE_GAME type is returned alone unless the game is canceled or postponed. Otherwise a
 * FULL_TIME game offers the review (or the short review when there is none), plus the full game
 * and the highlights. Any other status offers the preview, or else the short preview. Null types
 * give an empty list.
 */
fun resolveLiveContentTypes(
    liveContentTypes: List<LiveContentType>?,
    gameStatus: CatalogueElementEntity.GameStatus?
): List<LiveContentType> {
    if (liveContentTypes?.contains(LiveContentType.LIVE_GAME) == true
        && gameStatus != CatalogueElementEntity.GameStatus.CANCELED
        && gameStatus != CatalogueElementEntity.GameStatus.POSTPONED
    ) {
        return listOf(LiveContentType.LIVE_GAME)
    }
    val availableTypes = ArrayList<LiveContentType>()

    // adds the type when the element offers it, reports whether it was added
    fun addIfPresent(type: LiveContentType): Boolean {
        val present = liveContentTypes?.contains(type) == true
        if (present) availableTypes.add(type)
        return present
    }

    if (gameStatus == CatalogueElementEntity.GameStatus.FULL_TIME) {
        if (!addIfPresent(LiveContentType.REVIEW)) {
            addIfPresent(LiveContentType.REVIEW_SHORT)
        }
        addIfPresent(LiveContentType.FULL_GAME)
        addIfPresent(LiveContentType.HIGHLIGHTS)
    } else if (!addIfPresent(LiveContentType.PREVIEW)) {
        addIfPresent(LiveContentType.PREVIEW_SHORT)
    }
    // The result follows LiveContentType's declaration order, not the order in which types were
    // added.
    return availableTypes.sortedBy { it.ordinal }.toList()
}

/**
 * Picks on-air before record before the short preview. The short preview counts only while its end
 * date is absent or later than now, so with end 1000 and now 1500 the result is null.
 */
fun findLiveContentType(
    currentTimeMs: Long,
    liveContentTypes: List<LiveContentType>?,
    previewEndDate: Long?
): LiveContentType? = when {
    liveContentTypes?.contains(LiveContentType.LIVE_ON_AIR) == true -> LiveContentType.LIVE_ON_AIR
    liveContentTypes?.contains(LiveContentType.LIVE_RECORD) == true -> LiveContentType.LIVE_RECORD
    liveContentTypes?.contains(LiveContentType.PREVIEW_SHORT) == true
            && (previewEndDate == null || previewEndDate > currentTimeMs) -> LiveContentType.PREVIEW_SHORT
    else -> null
}

/**
 * A missing token or url becomes an empty string.
 */
fun PaymentInfoResponse.toPaymentInfo(): PaymentInfo =
    PaymentInfo(token.orEmpty(), url.orEmpty())

/**
 * A server type that matches no PaymentMethodType gives null, and the list mapper drops it. The
 * card exists only when the response has a credit card; its brand is the CardBrand of the same
 * name, or null for an unknown one.
 */
fun PaymentMethodResponse.toPaymentMethod(): PaymentMethod? {
    val methodType = PaymentMethodType.values().firstOrNull { it.serverValue == type } ?: return null
    val card = creditCard?.let { creditCard ->
        val bonus = bonusBalance?.toInt()
        Card(
            creditCard.id,
            creditCard.type?.let { cardType -> CardBrand.values().firstOrNull { it.name == cardType } },
            creditCard.number,
            bonus,
            methodType
        )
    }
    return PaymentMethod(methodType, card, description)
}

fun PaymentMethodListResponse.toPaymentMethodList(): List<PaymentMethod> =
    items.mapNotNull { it.toPaymentMethod() }

/**
 * Recursively searches [element] for an object whose [key] holds [value].
 */
fun findJsonObject(element: JsonElement?, key: String?, value: String?): JsonObject? =
    when (element) {
        is JsonObject -> findJsonObjectInObject(element, key, value)
        is JsonArray -> findJsonObjectInArray(element, key, value)
        else -> null
    }

/**
 * Searches depth-first and returns the first match in array order. Gives null for a null or empty
 * array, or when nothing matches.
 */
fun findJsonObjectInArray(array: JsonArray?, key: String?, value: String?): JsonObject? {
    if (array.isNullOrEmpty()) return null
    for (element in array) {
        val found = findJsonObject(element, key, value)
        if (found != null) return found
    }
    return null
}

/**
 * The object itself is tested before its children. The match compares the key's primitive content
 * as a string, so a number 5 matches "5" and a JSON null matches "null". A key holding an object
 * or an array matches only when value is null.
 */
fun findJsonObjectInObject(jsonObject: JsonObject?, key: String?, value: String?): JsonObject? {
    if (jsonObject.isNullOrEmpty()) return null
    if (jsonObject.containsKey(key)) {
        val primitive = jsonObject[key] as? JsonPrimitive
        if (primitive?.content == value) return jsonObject
    }
    // Children are searched in the object's key order; primitive children go through
    // findJsonObject, which gives null for them.
    for ((_, child) in jsonObject) {
        val found = when (child) {
            is JsonObject -> findJsonObjectInObject(child, key, value)
            is JsonArray -> findJsonObjectInArray(child, key, value)
            else -> findJsonObject(child, key, value)
        }
        if (found != null) return found
    }
    return null
}

/**
 * Types without their own action, such as LIVE_ON_AIR, LIVE_RECORD or GENERAL, play as general
 * content.
 */
fun LiveContentType.toEldarenAction(): ContentAction =
    when (this) {
        LiveContentType.FULL_GAME -> ContentAction.PLAY_FULL_GAME
        LiveContentType.LIVE_GAME -> ContentAction.PLAY_LIVE_GAME

        LiveContentType.REVIEW -> ContentAction.PLAY_REVIEW
        LiveContentType.REVIEW_SHORT -> ContentAction.PLAY_REVIEW_SHORT
        LiveContentType.HIGHLIGHTS -> ContentAction.PLAY_HIGHLIGHTS

        LiveContentType.PREVIEW -> ContentAction.PLAY_PREVIEW
        LiveContentType.PREVIEW_SHORT -> ContentAction.PLAY_PREVIEW_SHORT
        LiveContentType.AUTHORS -> ContentAction.PLAY_AUTHORS
        LiveContentType.STATISTICS -> ContentAction.PLAY_STATISTICS
        else -> ContentAction.PLAY_GENERAL
    }

/**
 * The element's type is kept as its enum name.
 */
fun ElementResponse.toEldarenElement() = BaseElement(
    id = id, type = type.name, alias = alias
)
