/*
 * Serializable record pairing a required PriceBadge type with optional pricing details.
 */
package ru.fenvinor.sdk.domain.entity

import app.content.card2.PriceBadge
import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.payment.Price

/**
 * Every field except type defaults to null, so decoded input may omit it.
 */
@Serializable
public data class Sticker(
    val type: PriceBadge,
    val price: Price? = null,
    val priceMultiplier: Double? = null,
    val period: Long? = null,
    val subscriptionName: String? = null,
)
