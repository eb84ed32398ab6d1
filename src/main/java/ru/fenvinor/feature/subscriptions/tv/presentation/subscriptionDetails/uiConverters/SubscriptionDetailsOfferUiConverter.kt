/*
 * Turns one PurchaseDetails offer into the single card row at the top of the subscription details
 * screen. toOfferModel branches on the offer kind. The four periodic subscription kinds become a
 * discount card with a price headline, and buildDescription adds a renewal footnote to it.
 * No-product and single-product purchases become a free card, and product sets become a simple
 * card with renewal info. Texts come from string and plural resources, read through resources cast
 * to ResourceDataManager at every use. Price and period wording comes from
 * SubscriptionPriceCopyright.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters

import app.core.resources.ResourceManager as Marker
import app.mapper.formatWithCurrency
import app.subscription.purchase.PurchaseItem
import app.subscription.purchase.SingleItemRow
import app.billing.product.Product
import app.billing.product.Renewal as RenewalTerms
import app.billing.product.SubscriptionOffer
import app.subscriptions.flow.PurchaseDetails
import app.image.loader.formatDurationInMonths
import app.sport.product.Purchase.SubscriptionPurchase as ProductUiModel
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.ui.common.copyrights.subscriptions.SubscriptionPriceCopyright
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class SubscriptionDetailsOfferUiConverter(
    private val resources: Marker,
    private val productUiConverter: ProductUiConverter,
    private val subscriptionCopyright: SubscriptionPriceCopyright,
) {

    /**
     * The locals are declared without values, and each branch assigns only the ones it uses.
     * Kotlin's definite-assignment check ensures none is read in a branch that left it unset.
     * resources must be a ResourceDataManager, or every cast below throws ClassCastException.
     */
    fun toOfferModel(offer: PurchaseDetails): SingleItemRow<PurchaseItem> {
        val title: String
        val imageUrl: String
        val presetId: String
        val description: String?
        val contentCountText: String?
        val offerLabel: String
        val priceTitle: String
        val priceDescription: String
        val buttonText: String
        val firstProduct: ProductUiModel
        val contentProductSet: Product.SubscriptionProduct.BenefitSubscription?

        val model = when (offer) {
            is PurchaseDetails.SubscriptionPurchase.QuarterlySubscription -> {
                // Formats the offer's name into the subscription title string.
                title = buildSubscriptionTitle(resources, offer.name)
                imageUrl = offer.cover
                presetId = offer.presetId
                description = offer.description
                contentCountText = offer.contentCountDescription
                // durationDays is passed twice: once as the quantity that picks the plural form,
                // once as the format argument. For example, 14 picks the form for 14 and inserts
                // 14.
                offerLabel = (resources as ResourceDataManager).getQuantityString(
                    R.plurals.subscription_details_offer_free_first_days,
                    offer.durationDays,
                    offer.durationDays
                )
                priceTitle = offerLabel
                // Renewal wording for the first product, then the cancel line; see
                // buildDescription.
                priceDescription = buildDescription(offer.firstProduct, offer.renewal)
                buttonText = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                firstProduct = productUiConverter.toSubscriptionUi(offer.firstProduct)
                contentProductSet = offer.secondProduct
                // The headline goes into the card's buttonText slot and the renewal text into its
                // footnote. The second product is passed through unchanged as the product set.
                DataModel.DiscountItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    description = description,
                    contentCount = contentCountText,
                    buttonText = priceTitle,
                    footnote = priceDescription,
                    subscribeButtonText = buttonText,
                    productSkuTitle = firstProduct,
                    productSetSkuTitle = contentProductSet
                )
            }
            is PurchaseDetails.SubscriptionPurchase.DiscountedSubscription -> {
                title = buildSubscriptionTitle(resources, offer.name)
                imageUrl = offer.cover
                presetId = offer.presetId
                description = offer.description
                contentCountText = offer.contentCountDescription
                // The headline combines the period, formatted in months from durationDays, with
                // the discount percentage.
                offerLabel = (resources as ResourceDataManager).getFormattedString(
                    R.string.subscription_details_offer_discount_percentage,
                    offer.durationDays.formatDurationInMonths(resources),
                    offer.percentage
                )
                priceTitle = offerLabel
                priceDescription = buildDescription(offer.firstProduct, offer.renewal)
                buttonText = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                firstProduct = productUiConverter.toSubscriptionUi(offer.firstProduct)
                contentProductSet = offer.secondProduct
                DataModel.DiscountItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    description = description,
                    contentCount = contentCountText,
                    buttonText = priceTitle,
                    footnote = priceDescription,
                    subscribeButtonText = buttonText,
                    productSkuTitle = firstProduct,
                    productSetSkuTitle = contentProductSet
                )
            }
            is PurchaseDetails.SubscriptionPurchase.MonthlySubscription -> {
                title = buildSubscriptionTitle(resources, offer.name)
                imageUrl = offer.cover
                presetId = offer.presetId
                contentCountText = offer.contentCountDescription
                description = offer.description
                // Unlike the quarterly and discounted kinds, the headline here depends on the
                // first product's offer kind; see buildFreeDaysText.
                priceTitle = offer.buildFreeDaysText()
                priceDescription = buildDescription(offer.firstProduct, offer.renewal)
                buttonText = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                firstProduct = productUiConverter.toSubscriptionUi(offer.firstProduct)
                contentProductSet = offer.secondProduct
                DataModel.DiscountItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    contentCount = contentCountText,
                    description = description,
                    buttonText = priceTitle,
                    footnote = priceDescription,
                    subscribeButtonText = buttonText,
                    productSkuTitle = firstProduct,
                    productSetSkuTitle = contentProductSet
                )
            }
            is PurchaseDetails.SubscriptionPurchase.YearlySubscription -> {
                title = buildSubscriptionTitle(resources, offer.name)
                imageUrl = offer.cover
                presetId = offer.presetId
                description = offer.description
                contentCountText = offer.contentCountDescription
                // Same headline rule as the monthly kind.
                priceTitle = offer.buildFreeDaysText()
                priceDescription = buildDescription(offer.firstProduct, offer.renewal)
                buttonText = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                firstProduct = productUiConverter.toSubscriptionUi(offer.firstProduct)
                contentProductSet = offer.secondProduct
                DataModel.DiscountItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    description = description,
                    contentCount = contentCountText,
                    buttonText = priceTitle,
                    footnote = priceDescription,
                    subscribeButtonText = buttonText,
                    productSkuTitle = firstProduct,
                    productSetSkuTitle = contentProductSet
                )
            }
            is PurchaseDetails.NoProductPurchase -> {
                // A no-product offer gets only a title and the subscribe label, and the card
                // carries no product.
                title = buildSubscriptionTitle(resources, offer.name)
                imageUrl = offer.cover
                presetId = offer.presetId
                description = offer.description
                contentCountText = offer.contentCountDescription
                priceTitle = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                DataModel.FreeItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    description = description,
                    contentCount = contentCountText,
                    buttonText = priceTitle,
                    productSkuTitle = null,
                )
            }
            is PurchaseDetails.SingleProductPurchase -> {
                // The title is the fixed free-title string, not built from the offer's name.
                title = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_free_title)
                imageUrl = offer.cover
                presetId = offer.presetId
                description = offer.description
                contentCountText = offer.contentCountDescription
                offerLabel = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                firstProduct = productUiConverter.toSubscriptionUi(offer.firstProduct)
                DataModel.FreeItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    description = description,
                    contentCount = contentCountText,
                    buttonText = offerLabel,
                    productSkuTitle = firstProduct,
                )
            }
            is PurchaseDetails.ProductSetPurchase -> {
                title = buildSubscriptionTitle(resources, offer.name)
                imageUrl = offer.cover
                presetId = offer.presetId
                contentCountText = offer.contentCountDescription
                description = offer.description
                // The headline inserts the first product's period, formatted by
                // formatPeriodWithFraction, into the watch-for-period string.
                priceTitle = (resources as ResourceDataManager).getFormattedString(
                    R.string.subscription_details_offer_watch_for_period,
                    subscriptionCopyright.formatPeriodWithFraction(offer.firstProduct)
                )
                buttonText = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_subscribe_button)
                firstProduct = productUiConverter.toSubscriptionUi(offer.firstProduct)
                // The alert text with the per-period offer wording goes into renewableInfo, while
                // the footnote stays null.
                priceDescription = (resources as ResourceDataManager).getFormattedString(
                    R.string.subscription_details_offer_alert,
                    subscriptionCopyright.formatOfferEvery(offer.firstProduct)
                )
                // Only this card carries the renewable flag, copied from the offer.
                DataModel.SimpleItem(
                    title = title,
                    imageUrl = imageUrl,
                    presetId = presetId,
                    description = description,
                    contentCount = contentCountText,
                    buttonText = priceTitle,
                    footnote = null,
                    subscribeButtonText = buttonText,
                    productSkuTitle = firstProduct,
                    renewable = offer.isRenewable,
                    renewableInfo = priceDescription,
                )
            }
        }

        // Each call yields a row holding exactly one card.
        return SingleItemRow(model)
    }

    /**
     * Picks the renewal wording in a fixed order. Explicit renewal terms win. Next comes a
     * SomePriceForDays offer, then any other PriceOffer. Otherwise the free-after-each-period text
     * is built from the period and the price. The result is capitalized, then a period, a line
     * break and the cancel line are appended. For example, offer text "renews monthly" becomes
     * "Renews monthly.\n" followed by the cancel text.
     */
    private fun buildDescription(product: Product.SubscriptionProduct, renewal: RenewalTerms?): String {
        // A missing original price counts as 0. It is converted to Int before formatting with the
        // product's currency code. The price appears only in the final fallback text.
        val price = (product.originalPrice ?: 0).toInt().formatWithCurrency(product.currencyCode)

        // the chosen offer text is capitalized with the resources' locale
        val offerText = when {
            renewal != null -> {
                subscriptionCopyright.formatSpecialRenewal(product, renewal)
            }
            // SomePriceForDays is tested before the general PriceOffer branch. If it is also a
            // PriceOffer, it therefore gets the regular-renewal text rather than the plain price.
            product.subscriptionOffer is SubscriptionOffer.PaidOffer.PriceOffer.SomePriceForDays -> {
                subscriptionCopyright.formatRegularRenewal(product)
            }
            product.subscriptionOffer is SubscriptionOffer.PaidOffer.PriceOffer -> {
                subscriptionCopyright.formatProductPrice(product)
            }
            else -> {
                val offerEvery = subscriptionCopyright.formatOfferEvery(product)
                (resources as ResourceDataManager).getFormattedString(
                    R.string.subscription_details_offer_free_after_each_period,
                    offerEvery,
                    price,
                )
            }
        }.capitalize((resources as ResourceDataManager).getLocale())

        // The cancel line is always appended, whichever offer text was chosen.
        val cancelText = (resources as ResourceDataManager).getString(R.string.subscription_details_offer_alert_cancel)

        return "$offerText.\n$cancelText"
    }


    /**
     * The rows' card models under the names this converter gives them: the purchase card variants
     * (the discount card also serves the plain monthly, quarterly and yearly offers).
     */
    private object DataModel {
        /**
         * PurchaseItem.Discount takes contentCount before description positionally. The named
         * parameters here keep callers from swapping the two texts.
         */
        fun DiscountItem(
            title: String, imageUrl: String, presetId: String, description: String?, contentCount: String?,
            buttonText: String, footnote: String, subscribeButtonText: String,
            productSkuTitle: ProductUiModel, productSetSkuTitle: Product.SubscriptionProduct.BenefitSubscription?
        ) = PurchaseItem.Discount(
            title, imageUrl, presetId, contentCount, description, buttonText, footnote, subscribeButtonText,
            productSkuTitle, productSetSkuTitle
        )

        /**
         * PurchaseItem.Free takes description before contentCount, the opposite of Discount and
         * Simple.
         */
        fun FreeItem(
            title: String, imageUrl: String, presetId: String, description: String?, contentCount: String?,
            buttonText: String, productSkuTitle: ProductUiModel?
        ) = PurchaseItem.Free(title, imageUrl, presetId, description, contentCount, buttonText, productSkuTitle)

        /**
         * Simple receives null in the slot after the product, with the renewable flag and its info
         * last.
         */
        fun SimpleItem(
            title: String, imageUrl: String, presetId: String, description: String?, contentCount: String?,
            buttonText: String, footnote: String?, subscribeButtonText: String, productSkuTitle: ProductUiModel,
            renewable: Boolean, renewableInfo: String
        ) = PurchaseItem.Simple(
            title, imageUrl, presetId, contentCount, description, buttonText, subscribeButtonText,
            productSkuTitle, null, renewable, renewableInfo
        )
    }

    /**
     * The resources parameter shadows the property of the same name.
     */
    private fun buildSubscriptionTitle(resources: Marker, name: String) =
        (resources as ResourceDataManager).getFormattedString(R.string.subscription_details_offer_subscription, name)

    /**
     * Chooses the headline by the first product's offer kind. A PeriodOffer gives the
     * free-first-days plural for durationDays. SomePriceForDays gives the plural
     * subscription_details_offer_free_first_days_for_one_ruble. Percentage gives the
     * months-and-percent text. Any other offer gives the global_empty_line string. The Percentage
     * branch casts again because the when subject is not bound to a name.
     */
    private fun PurchaseDetails.SubscriptionPurchase.buildFreeDaysText() = when (firstProduct.subscriptionOffer) {
        is SubscriptionOffer.PaidOffer.PeriodOffer -> {
            (resources as ResourceDataManager).getQuantityString(
                R.plurals.subscription_details_offer_free_first_days,
                durationDays,
                durationDays
            )
        }
        is SubscriptionOffer.PaidOffer.PriceOffer.SomePriceForDays -> {
            (resources as ResourceDataManager).getQuantityString(
                R.plurals.subscription_details_offer_free_first_days_for_one_ruble,
                durationDays,
                durationDays
            )
        }
        is SubscriptionOffer.PaidOffer.PriceOffer.Percentage -> (resources as ResourceDataManager).getFormattedString(
            R.string.subscription_details_offer_discount_percentage,
            durationDays.formatDurationInMonths(resources),
            (firstProduct.subscriptionOffer as SubscriptionOffer.PaidOffer.PriceOffer.Percentage).percentage
        )
        else -> {
            (resources as ResourceDataManager).getString(R.string.global_empty_line)
        }
    }
}
