/*
 * Turns billing products and payment modes into the UI models of the TV payment screens. These
 * cover a header for the card-entry step, sections grouped by subscription, and content sections
 * for free preview, purchase and rent. They also cover the screen event for a purchase action and
 * the products-screen title. Product-level values come from ProductUiConverter and texts from
 * ResourceManager, and each method maps only its arguments, with no shared state between calls.
 * Both section builders turn off the separator on their last section, so no divider follows the
 * final group.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter

import app.core.resources.ResourceManager
import app.core.viewmodel.rx.LiveEvent
import app.domain.download.PromocodeInfo
import app.billing.product.Product
import app.mapper.formatWithCurrency
import app.payment.model.EnterCardHeader
import app.payment.model.PaymentAction
import app.payment.model.SubscriptionItem
import app.payment.purchaseaction.PurchaseAction
import app.tv.section.SeparatedSection
import app.view.extensions.intOrZero
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.ui.common.models.UiCallCenter
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor
import tv.fenvinor.androidtv.R

@InjectConstructor
class PaymentUiConverter(
    private val uiCallCenter: UiCallCenter,
    private val resource: ResourceManager,
    private val productUiConverter: ProductUiConverter,
) {

    /**
     * Branches are tried in order: the three modes first, whatever the product, then the product
     * type. With any other mode and a null or other product the result is null; for example, a
     * FreePreview product yields no header.
     */
    fun createModeInfo(
        mode: PaymentAction,
        name: String = "",
        product: Product? = null,
        promocodeInfo: PromocodeInfo? = null,
    ): EnterCardHeader? {
        return when {
            mode == PaymentAction.ACTIVATION_PROMO_CODE -> {
                // For a promo code whose product price is 0, passDaysInt is 0 and the header gets
                // a title and no subtitle; a non-zero price puts the formatted price into the
                // subtitle. price is an empty string when promocodeInfo or its product is null.
                val passDaysInt = promocodeInfo?.product?.price?.toInt().intOrZero()
                val price = promocodeInfo?.product?.let { it.price.intOrZero().formatWithCurrency(it.currencyCode) }.orEmpty()
                if (passDaysInt != 0) {
                    EnterCardHeader(
                        title = null,
                        subtitle = resource.getFormattedString(
                            R.string.payment_bind_card_for_promo_code_payment_info,
                            price
                        ),
                        price = price
                    )
                } else {
                    EnterCardHeader(
                        title = resource.getString(R.string.payment_bind_card_for_promo_code),
                        subtitle = null,
                        price = price
                    )
                }
            }

            mode == PaymentAction.BIND -> {
                EnterCardHeader(
                    title = resource.getString(R.string.payment_enter_card_bind)
                )
            }

            mode == PaymentAction.TOP_UP -> {
                EnterCardHeader(
                    title = resource.getString(R.string.payment_enter_card_top_up)
                )
            }

            product is Product.ContentProduct.Purchase -> {
                val purchaseUi = productUiConverter.toPurchasedUi(product)
                EnterCardHeader(
                    title = name,
                    subtitle = if (product.isRent) {
                        resource.getString(R.string.global_rent)
                    } else {
                        resource.getString(R.string.global_purchase)
                    },
                    price = purchaseUi.priceWithCurrency,
                    mediaQualityIcon = purchaseUi.mediaQualityIcon
                )
            }

            product is Product.SubscriptionProduct -> {
                // Both arms call toSubscriptionUi with the narrowed subtype; the when lists both
                // subtypes and has no else.
                val subscriptionUI = when (product) {
                    is Product.SubscriptionProduct.Short -> {
                        productUiConverter.toSubscriptionUi(product)
                    }

                    is Product.SubscriptionProduct.BenefitSubscription -> {
                        productUiConverter.toSubscriptionUi(product)
                    }
                }

                val productPricing = product.offer
                // The need-card description is chosen only when an offer exists, the price is 0
                // and needCard is true. For example, durationDays 7 gives the subscription name,
                // the plural string for 7 days and the support phone. A needCard of false or null,
                // a non-zero price or no offer all give the plain title, period and price header.
                if (productPricing != null && product.price.intOrZero() == 0) {
                    if (productPricing.needCard == true) {
                        EnterCardHeader(
                            subtitle = resource.getFormattedString(
                                R.string.payment_enter_card_need_card_description,
                                subscriptionUI.subscriptionName,
                                resource.getQuantityString(
                                    R.plurals.global_day_with_count,
                                    productPricing.durationDays.intOrZero(),
                                    productPricing.durationDays.intOrZero()
                                ),
                                uiCallCenter.supportPhone
                            )
                        )
                    } else {
                        EnterCardHeader(
                            title = subscriptionUI.subscriptionName,
                            subtitle = "${subscriptionUI.period.count} ${subscriptionUI.period.unit}",
                            price = subscriptionUI.priceWithCurrency
                        )
                    }
                } else {

                    EnterCardHeader(
                        title = subscriptionUI.subscriptionName,
                        subtitle = "${subscriptionUI.period.count} ${subscriptionUI.period.unit}",
                        price = subscriptionUI.priceWithCurrency
                    )
                }
            }

            else -> null
        }
    }

    fun groupProducts(
        products: List<Product.SubscriptionProduct>,
        isSport: Boolean
    ): List<SeparatedSection<Any>> {
        // Only sport products are sorted, by periodCountMonth in ascending order; other products
        // keep their input order.
        val comparator = if (isSport) {
            compareBy<Product.SubscriptionProduct> { it.subscription.periodCountMonth }
        } else {
            null
        }
        val sections = mutableListOf<SeparatedSection<Any>>()
        // groupBy keeps the order in which each subscription id first appears and the order of
        // products within a group. For example, sport input [A 12 months, B, A 1 month] gives [A
        // header, A 1 month, A 12 months], then [B header, B].
        products
            .groupBy { it.subscription.id }
            .forEach { (subscriptionGroupId, products) ->
                val orderedProducts = if (comparator != null) products.sortedWith(comparator) else products
                // Every product in a group carries this id, so first returns the group's first
                // product and finds a match in the non-empty group.
                val subscription = orderedProducts.first { it.subscription.id == subscriptionGroupId }.subscription
                // Each section starts with a SubscriptionItem header, followed by one subscription
                // UI model per product.
                val section = mutableListOf<Any>()
                section.add(
                    SubscriptionItem(
                        id = subscriptionGroupId,
                        name = subscription.name,
                        description = subscription.description,
                        isSport = isSport,
                    )
                )
                section.addAll(
                    orderedProducts.map {
                        productUiConverter.toSubscriptionUi(it)
                    }
                )
                sections.add(SeparatedSection(section))
            }
        // With an empty product list there is no section, and this line does nothing.
        sections.lastOrNull()?.showSeparator = false
        return sections
    }

    fun buildTvodGroups(
        products: List<Product.ContentProduct>,
        resource: ResourceManager
    ): List<SeparatedSection<Any>> {
        // Sections are added in a fixed order: free preview, purchase, rent. A kind with no
        // products adds no section, and content products of any other kind are dropped.
        val groups = mutableListOf<SeparatedSection<Any>>()

        // Проверяем на наличие бесплатного просмотра
        products.find { it is Product.ContentProduct.FreePreview }?.let {
            groups.add(SeparatedSection(listOf(it)))
        }

        // Добавляем секцию Покупка (Buy)
        products.filter { it is Product.ContentProduct.Purchase && !it.isRent }.also { listBuy ->
            if (listBuy.isNotEmpty()) {
                groups.add(
                    SeparatedSection(
                        items = listBuy.map {
                            productUiConverter.toPurchasedUi((it as Product.ContentProduct.Purchase))
                        },
                        title = resource.getString(R.string.global_purchase),
                        subtitle = resource.getString(R.string.global_purchase_description)
                    )
                )
            }
        }

        // Добавляем секцию Аренда (Rent)
        products.filter { it is Product.ContentProduct.Purchase && it.isRent }.also { listRent ->
            if (listRent.isNotEmpty()) {
                groups.add(
                    SeparatedSection(
                        items = listRent.map {
                            productUiConverter.toPurchasedUi((it as Product.ContentProduct.Purchase))
                        },
                        title = resource.getString(R.string.global_rent),
                        subtitle = resource.getString(R.string.global_rent_description)
                    )
                )
            }
        }

        // Empty input leaves groups empty, so no separator is changed.
        groups.lastOrNull()?.showSeparator = false

        return groups
    }

    /**
     * The screen event of a purchase action: a quiet purchase runs without the user, so the
     * screen shows loading; the other actions open a payment screen and clear it.
     */
    fun convertPurchaseAction(action: PurchaseAction<*>): LiveEvent = when (action) {
        is PurchaseAction.Quiet -> LiveEvent.LoadingEvent
        is PurchaseAction.WithNewCard, is PurchaseAction.SelectPaymentMethod -> LiveEvent.ClearEvent
    }

    /**
     * Title of the products screen: an upgrade first, then the consumption mode; all products
     * without a mode.
     */
    fun getHeaderTitle(isSubscriptionUpgrade: Boolean, consumptionMode: ConsumptionMode?): String =
        when {
            isSubscriptionUpgrade -> resource.getString(R.string.payment_products_title_upgrade)
            consumptionMode == ConsumptionMode.SUBSCRIPTION -> resource.getString(R.string.payment_products_subscription_label)
            // DTO and RENT reuse the same strings that title the purchase and rent sections in
            // buildTvodGroups.
            consumptionMode == ConsumptionMode.DTO -> resource.getString(R.string.global_purchase)
            consumptionMode == ConsumptionMode.RENT -> resource.getString(R.string.global_rent)
            else -> resource.getString(R.string.payment_products_title)
        }

    companion object
}
