package app.payment.sources

import app.domain.payment.CommissionInfo
import app.domain.payment.Currency

/**
 * Sealed so a when over payment sources must handle every subtype explicitly.
 */
sealed class PaymentSource {

    data class OkkoAccount(
        val balance: Int,
        val currencyCode: Currency
    ) : PaymentSource()

    /**
     * logoIcons together with logoSpace describe a row of logos and the spacing between them.
     */
    data class MobilePhone(
        val numberPhone: String,
        val commissionInfo: CommissionInfo,
        val logoIcons: List<Int>,
        val logoSpace: Int
    ) : PaymentSource()

    /**
     * Cards and bonus sources are split into already-linked and new entries, each carrying its own
     * display data.
     */
    sealed class CardSource : PaymentSource() {
        data class Linked(
            val number: String,
            val bonusBalance: Int,
            @androidx.annotation.DrawableRes val logoIcons: List<Int>,
            val logoSpace: Int
        ) : CardSource()

        data class New(
            @androidx.annotation.DrawableRes
            val logo: Int
        ) : CardSource()
    }

    sealed class BonusSource : PaymentSource() {

        data class Linked(
            val number: String,
            @androidx.annotation.DrawableRes
            val logo: Int
        ) : BonusSource()

        data class New(
            @androidx.annotation.DrawableRes val logoIcons: List<Int>,
            val logoSpace: Int
        ) : BonusSource()
    }
}
