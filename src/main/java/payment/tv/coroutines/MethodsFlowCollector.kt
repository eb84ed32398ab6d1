/*
 * Turns each payment method list into the ordered payment sources shown to the user and emits them
 * downstream. The order is: the account balance, the converter's card methods, then either a
 * linked bonus card or a new-card entry, and the SMS method last.
 */
package payment.tv.coroutines

import app.domain.download.BillingAccount
import app.domain.download.PhoneNumber
import app.domain.payment.CardBrand.MASTERCARD as CARD_MASTERCARD
import app.domain.payment.CardBrand.MIR as CARD_MIR
import app.domain.payment.CardBrand.VISA as CARD_VISA
import app.domain.payment.CommissionInfo
import app.domain.payment.PaymentMethod
import app.domain.payment.PaymentMethodList
import app.payment.sources.PaymentSource
import app.view.extensions.intOrZero
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import tv.fenvinor.androidtv.R

internal class MethodsFlowCollector(
    private val collector: FlowCollector<List<PaymentSource>>,
    private val outer: MappedMethodsFlow,
) : FlowCollector<PaymentMethodList> {

    override suspend fun emit(value: PaymentMethodList) {
        with(value) {
            // An empty method list still emits an empty result instead of skipping the emission,
            // so collectors always receive an update.
            val result = if (items.isNotEmpty()) {
                mapList(items, billingAccount, price, phoneNumber, commissionInfo)
            } else emptyList()

            collector.emit(result)
        }
    }

    private fun PaymentMethodList.mapList(
        items: List<PaymentMethod>,
        billingAccount: BillingAccount,
        price: Int,
        phoneNumber: PhoneNumber?,
        commissionInfo: CommissionInfo?,
    ): List<PaymentSource> {
        val converter = outer.converter
        val data = mutableListOf<PaymentSource>()
        val account = items.firstOrNull { it.type == PaymentMethodType.OKKO_ACCOUNT }
        // The account source is shown only when an account method exists and its balance covers
        // the price; for example, a balance of 300 with a price of 299 shows it, but a balance of
        // 298 does not.
        if (account != null && billingAccount.balance >= price) {
            data += PaymentSource.OkkoAccount(
                balance = billingAccount.balance,
                currencyCode = billingAccount.currencyCode,
            )
        }
        with(converter) { data.addCardMethods(items) }
        val cardSource = items.firstOrNull { it.type.isCreditCard }
        // The linked card entry needs both a credit-card method and a LINKED_SPASIBO method that
        // carries a card. With only the credit-card method, a new-card entry is added instead, and
        // with neither, no card entry is added here.
        val cardSberSource = items
            .firstOrNull { it.type == PaymentMethodType.LINKED_SPASIBO }
            ?.creditCard
        if (cardSource != null && cardSberSource != null) {
            data += PaymentSource.CardSource.LinkedCardSource(
                cardNumber = cardSberSource.number,
                bonusBalance = cardSberSource.bonusBalance.intOrZero(),
                logoIcons = listOf(
                    when (cardSberSource.type) {
                        // The first logo follows the card brand, and any other brand falls back to
                        // the Mastercard image; the bonus image always comes second.
                        CARD_VISA -> R.drawable.image_payment_visa_card_84
                        CARD_MASTERCARD -> R.drawable.image_payment_mastercard_84
                        CARD_MIR -> R.drawable.image_payment_mir_card_84
                        else -> R.drawable.image_payment_mastercard_84
                    },
                    R.drawable.image_sber_spasibo_122,
                ),
                logoSpace = (converter.resource as ResourceDataManager).getDimensionPixelSize(R.dimen.payment_method_card_logo_space_spasibo),
            )
        } else if (cardSource != null) {
            data += PaymentSource.CardSource.NewCardSource(logo = R.drawable.image_sber_spasibo_122)
        }
        // The SMS method is appended after every card entry.
        with(converter) { data.addSmsMethod(items, phoneNumber, commissionInfo) }
        return data
    }
}
