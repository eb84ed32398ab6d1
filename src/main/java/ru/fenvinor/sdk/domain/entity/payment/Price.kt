package ru.fenvinor.sdk.domain.entity.payment

import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

/**
 * Цена
 *
 * @param value текущая цена
 *
 * @param currencyCode код валюты
 *
 * @property intValue целочисленное (округлённое) значение цены
 */
@Serializable
public data class Price(
    val value: Double,
    val currencyCode: String
) {
    /**
     * Ties round up, so 299.5 gives 300; a NaN value throws at construction.
     */
    val intValue: Int = value.roundToInt()
}
