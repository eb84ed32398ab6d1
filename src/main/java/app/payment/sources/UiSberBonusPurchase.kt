/*
 * Holds a card with its bonus balance, price and bonus limits.
 */
package app.payment.sources

import app.domain.download.Card

data class UiSberBonusPurchase(
    val card: Card,
    val bonusBalance: Int,
    val price: Int,
    val maxBonusForPayment: Int,
    val minBonusForPayment: Int
)
