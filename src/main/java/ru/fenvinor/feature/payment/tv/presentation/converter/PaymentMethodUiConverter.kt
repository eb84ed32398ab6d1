/*
 * Appends payment-source entries to a list the caller owns. addCardMethods adds one card entry:
 * either a saved card with its brand logo or a generic new-card entry. addSmsMethod adds a
 * mobile-phone entry. Both are MutableList extensions declared inside the class, so they can only
 * be called within this converter's scope, where they read its ResourceManager for logo spacing.
 * Neither removes entries, so the list's order follows the order of the caller's calls.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter

import app.core.resources.ResourceManager
import app.domain.download.PhoneNumber
import app.domain.payment.CommissionInfo
import app.domain.payment.CardBrand
import app.domain.payment.PaymentMethod
import app.payment.sources.PaymentSource
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class PaymentMethodUiConverter(
    val resource: ResourceManager
) {

    fun MutableList<PaymentSource>.addCardMethods(types: List<PaymentMethod>) {
        val paymentMethodItem = types.find { it.type == PaymentMethodType.LINKED_CREDIT_CARD }
        val linkedCard = paymentMethodItem?.creditCard

        // A saved-card entry needs both the linked method and its creditCard; a linked method
        // without a card falls through to the new-card branch.
        if (paymentMethodItem != null && linkedCard != null) {
            // Picks the 84-size logo by brand; any brand other than the three listed shows the
            // Mastercard logo.
            val logoRes = when(linkedCard.type) {
                CardBrand.MASTERCARD -> R.drawable.image_payment_mastercard_84
                CardBrand.VISA -> R.drawable.image_payment_visa_card_84
                CardBrand.MIR -> R.drawable.image_payment_mir_card_84
                else -> R.drawable.image_payment_mastercard_84
            }
            add(
                PaymentSource.BonusSource.LinkedBonusSource(
                    cardNumber = linkedCard.number,
                    logo = logoRes,
                )
            )
        } else {
            // Only the first method whose type isCreditCard is used, so at most one new-card entry
            // is added; when none matches, the list is left unchanged.
            types.find { it.type.isCreditCard }?.let {
                add(
                    PaymentSource.BonusSource.NewBonusSource(
                        logoIcons = listOf(
                            R.drawable.image_payment_visa_card_68,
                            R.drawable.image_payment_mastercard_68,
                            R.drawable.image_payment_mir_card_68
                        ),
                        logoSpace = resource.getDimensionPixelSize(
                            tv.fenvinor.androidtv.R.dimen.payment_method_card_logo_space_bank_card
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds a phone entry only when an SMS method exists and phone is non-null; commissionInfo is
     * passed through as given, even when null.
     */
    fun MutableList<PaymentSource>.addSmsMethod(
        types: List<PaymentMethod>,
        phone: PhoneNumber?,
        commissionInfo: CommissionInfo?
    ) {
        types.find { it.type == PaymentMethodType.SMS }?.let {
            if (phone != null) {
                add(
                    PaymentSource.MobilePhone(
                        numberPhone = phone.number,
                        commissionInfo = commissionInfo,
                        logoIcons = listOf(
                            R.drawable.image_payment_megafon_28,
                            R.drawable.image_payment_mts_28,
                            R.drawable.image_payment_beeline_28,
                            R.drawable.image_payment_tele2_58,
                            R.drawable.image_payment_yota_15
                        ),
                        logoSpace = resource.getDimensionPixelSize(
                            tv.fenvinor.androidtv.R.dimen.payment_method_card_logo_space_mobile
                        )
                    )
                )
            }
        }
    }
}
