/*
 * Turns a subscription and its products into the PurchaseDetails that describe how the
 * subscription can be bought. A bundle, or a subscription with at most one product, is reduced to
 * one chosen product, and that product's price and offer decide which purchase variant is built.
 * Any other subscription gets NoProductPurchase, so the caller lists its products instead. Every
 * result carries the same name, cover, preset code and texts. IllegalStateException is thrown when
 * there is no product at all or when the offer is of a type not handled here.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.view.extensions.intOrZero
import app.billing.product.Product.SubscriptionProduct
import app.billing.product.SubscriptionOffer
import subscription.model.Subscription
import app.subscriptions.flow.PurchaseDetails
import toothpick.InjectConstructor

@InjectConstructor
class GetSubscriptionOfferUseCase() {

    /**
     * Set isSubscriptionBundle to the subscription's own bundle flag; it decides both the preset
     * code and whether several products are collapsed into one.
     */
    operator fun invoke(
        subscriptionWithProducts: Subscription,
        isSubscriptionBundle: Boolean,
    ): PurchaseDetails {
        val name = subscriptionWithProducts.name
        val cover = subscriptionWithProducts.cover
        // The code comes only from the bundle flag, so every variant returned below shares it as
        // presetId.
        val code = getProductCode(isSubscriptionBundle)
        // Empty texts become null so the details carry no blank description or count line.
        val description = subscriptionWithProducts.description.ifEmpty { null }
        val contentCountDescription = subscriptionWithProducts.contentCountDescription.ifEmpty { null }

        // Example: a bundle with 3 products, or a plain subscription with 1 product, takes this
        // branch, while a plain subscription with 2 products gets NoProductPurchase. A plain
        // subscription with 0 products also takes this branch and then fails below.
        return if (isSubscriptionBundle || subscriptionWithProducts.products.size <= 1) {
            // A product with subscription pricing is preferred, otherwise the first one is taken
            val product = subscriptionWithProducts.products.find { it.offer != null }
                ?: subscriptionWithProducts.products.firstOrNull()
            // Reached only when the product list is empty, because firstOrNull finds a product
            // whenever find does not.
            product ?: throw IllegalStateException("Product cannot be null")

            return when {
                // This case is tested before the offer, so a product that matches it becomes a
                // single-product set even if it has an offer.
                product.price.intOrZero() != 0 && product.originalPrice.intOrZero() == 0 -> {
                    PurchaseDetails.ProductSetPurchase(
                        name = name,
                        cover = cover,
                        presetId = code,
                        description = description,
                        contentCountDescription = contentCountDescription,
                        isRenewable = subscriptionWithProducts.isRenewable,
                        firstProduct = product,
                        secondProduct = null,
                    )
                }

                // Because products with an offer are picked first, a null offer here means no
                // product in the list has one.
                product.offer == null -> PurchaseDetails.SingleProductPurchase(
                    name = name,
                    cover = cover,
                    presetId = code,
                    description = description,
                    contentCountDescription = contentCountDescription,
                    firstProduct = product,
                )

                else -> {
                    // A missing offer or duration gives intOrZero's result for null.
                    val durationDays = product.offer?.durationDays.intOrZero()
                    // Despite the plural name, this is one product: the benefit subscription with
                    // the smallest benefit percentage, or null if none has a benefit. For example,
                    // benefits of 10 and 25 give the 10% product. The search covers the whole
                    // list, so it can be the chosen product itself.
                    val additionalProducts = subscriptionWithProducts.products
                        .filterIsInstance<SubscriptionProduct.BenefitSubscription>()
                        .filter { it.benefit != null }
                        .minByOrNull { it.benefit!!.percentage }

                    when (val subscriptionPricing = product.offer) {
                        is SubscriptionOffer.PaidOffer.PeriodOffer -> {
                            PurchaseDetails.SubscriptionPurchase.MonthlySubscription(
                                name = name,
                                cover = cover,
                                presetId = code,
                                description = description,
                                contentCountDescription = contentCountDescription,
                                renewal = subscriptionPricing.renewal,
                                firstProduct = product,
                                secondProduct = additionalProducts,
                                durationDays = durationDays,
                            )
                        }

                        is SubscriptionOffer.PaidOffer.PriceOffer.SomePriceForDays -> {
                            PurchaseDetails.SubscriptionPurchase.YearlySubscription(
                                name = name,
                                cover = cover,
                                presetId = code,
                                description = description,
                                contentCountDescription = contentCountDescription,
                                renewal = subscriptionPricing.renewal,
                                firstProduct = product,
                                secondProduct = additionalProducts,
                                durationDays = durationDays
                            )
                        }

                        is SubscriptionOffer.PaidOffer.PriceOffer.Percentage -> {
                            PurchaseDetails.SubscriptionPurchase.DiscountedSubscription(
                                name = name,
                                cover = cover,
                                presetId = code,
                                description = description,
                                contentCountDescription = contentCountDescription,
                                renewal = subscriptionPricing.renewal,
                                firstProduct = product,
                                secondProduct = additionalProducts,
                                durationDays = durationDays,
                                percentage = subscriptionPricing.percentage
                            )
                        }

                        else -> {
                            // Offers that are not one of the three paid kinds above end here.
                            throw IllegalStateException("There is unknown offer")
                        }
                    }
                }
            }
        } else PurchaseDetails.NoProductPurchase(
            name = name,
            cover = cover,
            presetId = code,
            description = description,
            contentCountDescription = contentCountDescription,
        )
    }
    /**
     * Public, so callers can get the same preset code that invoke puts into every result.
     */
    fun getProductCode(isBundle: Boolean): String {
        return when {
            isBundle -> "1092"
            else -> "1041"
        }
    }
}
