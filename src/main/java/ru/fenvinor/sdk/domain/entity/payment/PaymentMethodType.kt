package ru.fenvinor.sdk.domain.entity.payment

import kotlinx.serialization.Serializable

/**
 * Способы оплаты
 *
 * @property serverValue значение для отправки на сервер
 *
 */
@Serializable
enum class PaymentMethodType(val serverValue: String) {
    /**
     * Serialized by constant name; serverValue is separate, e.g. CREDIT_CARD sends CP_CARD.
     */
    OKKO_ACCOUNT("PLAY"),
    SMS("SMS"),
    CREDIT_CARD("CP_CARD"),
    LINKED_CREDIT_CARD("CP_LINKED_CARD"),
    CREDIT_CARD_AND_LINK("CP_CARD_AND_LINK"),
    SPASIBO_AND_LINK("CP_SPASIBO_AND_LINK"),
    LINKED_SPASIBO("CP_LINKED_SPASIBO");

    /**
     * Disjoint from isSpasibo; SMS and OKKO_ACCOUNT match neither.
     */
    val isCreditCard get() = this == CREDIT_CARD_AND_LINK || this == CREDIT_CARD || this == LINKED_CREDIT_CARD

    val isSpasibo get() = this == SPASIBO_AND_LINK || this == LINKED_SPASIBO

    /** Only the Spasibo methods take part of the price in bonus points. */
    fun supportsBonus() = isSpasibo
}
