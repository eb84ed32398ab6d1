/*
 * Closed set of payment sources, so a when over PaymentSource can be exhaustive. Cards and bonus
 * sources sit under their own sealed subtypes, so one branch can match a whole group or a single
 * linked or new variant.
 */
package app.payment.sources

import app.domain.payment.CommissionInfo
import app.domain.payment.Currency

sealed class PaymentSource {

    data class OkkoAccount(
        val balance: Int,
        val currencyCode: Currency
    ) : PaymentSource()

    /**
     * commissionInfo may be null, so consumers must handle its absence.
     */
    data class MobilePhone(
        val numberPhone: String,
        val commissionInfo: CommissionInfo?,
        val logoIcons: List<Int>,
        val logoSpace: Int
    ) : PaymentSource()

    sealed class CardSource : PaymentSource() {
        data class LinkedCardSource(
            @JvmField val cardNumber: String,
            @JvmField val bonusBalance: Int,
            @JvmField @androidx.annotation.DrawableRes val logoIcons: List<Int>,
            @JvmField val logoSpace: Int
        ) : CardSource()

        data class NewCardSource(
            @androidx.annotation.DrawableRes
            @JvmField val logo: Int
        ) : CardSource()
    }

    /**
     * Bonus sources mirror the card split: a linked source carries a card number, while a new one
     * carries only logos.
     */
    sealed class BonusSource : PaymentSource() {

        data class LinkedBonusSource(
            @JvmField val cardNumber: String,
            @androidx.annotation.DrawableRes
            @JvmField val logo: Int
        ) : BonusSource()

        data class NewBonusSource(
            @JvmField @androidx.annotation.DrawableRes val logoIcons: List<Int>,
            @JvmField val logoSpace: Int
        ) : BonusSource()
    }
}
