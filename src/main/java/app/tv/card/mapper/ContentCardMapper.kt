/*
 * Subclasses supply toState (declared by ContentCardStateMapper) and getUnavailableMessage, then
 * call the helpers here, which read every string, plural and format from resources. The two
 * button-text helpers look only at the offer inside an action and fall back to a default text when
 * it is absent or of another kind. getSvodOfferLabel also chooses icons, and getErrorLabel pairs
 * the subclass message with a fixed error icon and colour.
 */
package app.tv.card.mapper

import app.about.panel.AboutState
import app.about.panel.UiLabelModel
import app.billing.product.Product
import app.billing.product.SubscriptionOffer
import app.contentcard.flow.ContentCardState
import app.core.resources.ResourceManager as Marker
import app.domain.entry.OfferWithProduct
import app.domain.entry.SvodAction
import app.domain.entry.TvodAction
import app.mapper.formatWithCurrency
import app.view.extensions.intOrZero
import tv.fenvinor.androidtv.R

/**
 * Base mapper of a [ContentCardState] to its about-panel state.
 * Builds button texts and offer labels from the purchase data of the card.
 */
abstract class ContentCardMapper<TContentCard : ContentCardState<*>, TAboutState : AboutState>(
    @JvmField val resources: Marker
) : ContentCardStateMapper<TContentCard, TAboutState> {

    /**
     * PeriodOffer gives the free text, PriceOffer the discount template filled with the price in
     * the product's currency, and any other offer, including null, the plain watch text. The !!
     * cannot throw, because matching PriceOffer means offerWithProduct was non-null.
     */
    fun getSvodButtonText(action: SvodAction): String =
        when (val svodOffer = action.offerWithProduct?.offer) {
            is SubscriptionOffer.PaidOffer.PeriodOffer -> resources.getString(R.string.content_card_svod_button_free)
            is SubscriptionOffer.PaidOffer.PriceOffer -> resources.getFormattedString(
                R.string.content_card_svod_button_discount,
                svodOffer.price.formatWithCurrency(action.offerWithProduct!!.product.currencyCode)
            )
            else -> resources.getString(R.string.content_card_svod_button_watch)
        }

    /**
     * Follows the same pattern for TVOD: Free gives watch-for-free, Discount fills the template
     * with its percentage, and any other or missing offer gives buy-and-watch.
     */
    fun getBuyButtonText(action: TvodAction): String =
        when (val tvodOffer = action.offerWithProduct?.offer) {
            is SubscriptionOffer.DatedOffer.Free -> resources.getString(R.string.content_card_watch_for_free)
            is SubscriptionOffer.DatedOffer.Discount -> resources.getFormattedString(
                R.string.content_card_buy_with_discount_template,
                tvodOffer.percentage
            )
            else -> resources.getString(R.string.content_card_buy_and_watch)
        }

    fun getSvodOfferLabel(offerWithProduct: OfferWithProduct<Product.SubscriptionProduct>): UiLabelModel {
        // Duration days pick the plural form and also fill the first placeholder, followed by the
        // subscription name with its first letter title-cased in the resource locale. For example,
        // 7 days and the name premium give quantity 7 with the arguments 7 and Premium; a
        // PriceOffer inserts the formatted price between them.
        val label = when (val offer = offerWithProduct.offer) {
            is SubscriptionOffer.PaidOffer.PeriodOffer -> resources.getQuantityString(
                R.plurals.content_card_label_svod_offer_free_template,
                offer.durationDays.intOrZero(),
                offer.durationDays.intOrZero(),
                offerWithProduct.product.subscription.name.replaceFirstChar { it.titlecase(resources.getLocale()) }
            )
            is SubscriptionOffer.PaidOffer.PriceOffer -> resources.getQuantityString(
                R.plurals.content_card_label_svod_offer_discount_template,
                offer.durationDays.intOrZero(),
                offer.durationDays.intOrZero(),
                offer.price.formatWithCurrency(offerWithProduct.product.currencyCode),
                offerWithProduct.product.subscription.name.replaceFirstChar { it.titlecase(resources.getLocale()) }
            )
            is SubscriptionOffer.PaidOffer.ZeroPeriodOffer -> resources.getString(R.string.content_card_label_svod_offer_visa)
            else -> resources.getString(R.string.global_empty_line)
        }

        // Only a ZeroPeriodOffer gets the secondary visa image, matching the visa text above; all
        // other offers show just the main subscription icon.
        val icon = if (offerWithProduct.offer is SubscriptionOffer.PaidOffer.ZeroPeriodOffer)
            R.drawable.image_visa_48 else null

        return UiLabelModel(
            text = label,
            iconRes = R.drawable.icon_availability_subscription_offer_circle_32,
            colorRes = R.color.white_78,
            needTintIcon = false,
            secondaryIconRes = icon
        )
    }

    /**
     * Each subclass returns its own content-specific text, which getErrorLabel wraps into a label.
     */
    abstract fun getUnavailableMessage(): String

    fun getErrorLabel() =
        UiLabelModel(getUnavailableMessage(), R.drawable.icon_error_32, R.color.white_78)
}
