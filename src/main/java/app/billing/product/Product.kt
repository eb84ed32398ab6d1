/*
 * Models the products shown for sale as a closed, serializable hierarchy with two branches:
 * subscriptions and content purchases. Each branch has a typed subscriptionOffer and routes the
 * untyped offer to it. The leaf data classes take offer as a constructor value and return that
 * same value from subscriptionOffer, so both properties give one object. The derived flags isPromo
 * and isPaidOnly read only offer, so they follow whatever offer a leaf resolves to.
 */
package app.billing.product

import app.content.card2.VideoQuality
import app.domain.payment.Currency
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

/**
 * Отображаемый продукт
 */
sealed class Product : Serializable {

    abstract val id: String

    /**
     * Only FreePreview and FreeContent keep this RUB default; every other leaf takes its currency
     * from the constructor.
     */
    open val currencyCode: Currency = Currency.RUB

    open val availablePaymentMethods: List<PaymentMethodType> = emptyList()

    /**
     * The branches redirect this getter to their typed subscriptionOffer, and the priced leaves
     * override it again with their constructor value.
     */
    open val offer: SubscriptionOffer?
        get() = null

    /**
     * This is false when there is no offer, which is the case for FreePreview and FreeContent.
     */
    val isPromo: Boolean
        get() = offer?.isPersonalOffer ?: false

    /**
     * Like isPromo, this falls back to false when there is no offer.
     */
    val isPaidOnly: Boolean
        get() = offer?.needCard ?: false

    /**
     * This stays null only for FreePreview and FreeContent, which take no price; every priced leaf
     * overrides it with a non-null Int.
     */
    open val price: Int?
        get() = null

    open val priceCategory: String?
        get() = null

    /**
     * This is null for the free content products, so callers cannot read null as false.
     */
    open val isSport: Boolean?
        get() = null

    /**
     * Продукт подписки
     */
    sealed class SubscriptionProduct : Product(), Serializable {
        /**
         * periodDays is compared with the offer's durationDays in containsSubscriptionData. For
         * example, an offer of 30 days with a period of 30 gives true, and a null offer gives
         * false. periodCountMonth is the duration returned for SomeMonth, while Year and Short
         * always report 1.
         */
        abstract val subscription: ProductSubscriptionDetails

        /**
         * This is nullable only at this level; all three subscription leaves require a non-null
         * Int.
         */
        abstract val originalPrice: Int?

        /**
         * Подписка с выгодой и ценой за месяц
         */
        sealed class BenefitSubscription : SubscriptionProduct() {
            abstract val benefit: Benefit?
            abstract val pricePerMonth: Int

            /**
             * Годовая подписка
             */
            data class Year(
                override val id: String,
                override val price: Int,
                override val priceCategory: String,
                override val originalPrice: Int,
                override val currencyCode: Currency,
                override val subscription: ProductSubscriptionDetails,
                override val offer: SubscriptionOffer.PaidOffer?,
                override val isSport: Boolean,
                override val availablePaymentMethods: List<PaymentMethodType>,
                override val upgradeSubscriptionReturnAmount: Double?,
                override val pricePerMonth: Int,
                override val benefit: Benefit?
            ) : BenefitSubscription() {

                /**
                 * This returns the constructor offer, so containsSubscriptionData checks the same
                 * offer that isPromo reads.
                 */
                override val subscriptionOffer: SubscriptionOffer.PaidOffer?
                    get() = offer
            }

            /**
             * Подписка на несколько месяцев
             */
            data class SomeMonth(
                override val id: String,
                override val price: Int,
                override val priceCategory: String,
                override val originalPrice: Int,
                override val currencyCode: Currency,
                override val subscription: ProductSubscriptionDetails,
                override val offer: SubscriptionOffer.PaidOffer?,
                override val isSport: Boolean,
                override val availablePaymentMethods: List<PaymentMethodType>,
                override val upgradeSubscriptionReturnAmount: Double?,
                override val pricePerMonth: Int,
                override val benefit: Benefit?
            ) : BenefitSubscription() {

                override val subscriptionOffer: SubscriptionOffer.PaidOffer?
                    get() = offer
            }
        }

        /**
         * Короткая подписка
         */
        data class Short(
            override val id: String,
            override val price: Int,
            override val priceCategory: String,
            override val originalPrice: Int,
            override val currencyCode: Currency,
            override val subscription: ProductSubscriptionDetails,
            override val offer: SubscriptionOffer.PaidOffer?,
            override val isSport: Boolean,
            override val availablePaymentMethods: List<PaymentMethodType>,
            override val upgradeSubscriptionReturnAmount: Double?
        ) : SubscriptionProduct() {

            override val subscriptionOffer: SubscriptionOffer.PaidOffer?
                get() = offer
        }

        /**
         * Сумма возврата при апгрейде подписки
         */
        abstract val upgradeSubscriptionReturnAmount: Double?

        /**
         * Совпадает ли длительность оффера с периодом подписки
         */
        fun containsSubscriptionData(): Boolean =
            subscriptionOffer?.durationDays == subscription.periodDays

        /**
         * Продолжительность подписки
         */
        fun getSubscriptionDuration(): Int = when (this) {
            is BenefitSubscription.Year -> 1
            is Short -> 1
            is BenefitSubscription.SomeMonth -> subscription.periodCountMonth
        }

        /**
         * Every subscription leaf shown overrides offer with its own constructor value. This
         * redirect therefore only applies to a subclass that does not do so.
         */
        override val offer: SubscriptionOffer?
            get() = subscriptionOffer

        open val subscriptionOffer: SubscriptionOffer.PaidOffer?
            get() = null
    }

    /**
     * Продукт контента
     */
    sealed class ContentProduct : Product(), Serializable {

        /**
         * Бесплатная превьюшка
         */
        data class FreePreview(
            val periodMinute: Int
        ) : ContentProduct() {
            /**
             * The id is fixed and not passed in, so all previews share it. Data-class equality
             * then depends on periodMinute alone.
             */
            override val id: String = ""
        }

        /**
         * Бесплатный контент
         */
        data class FreeContent(
            override val id: String
        ) : ContentProduct()

        /**
         * Покупка контента
         */
        data class Purchase(
            override val id: String,
            override val price: Int,
            override val priceCategory: String,
            val originalPrice: Int,
            override val currencyCode: Currency,
            val quality: VideoQuality?,
            val hasDolbyAtmos: Boolean,
            val hasSound51: Boolean,
            val hasDolby: Boolean,
            val languages: List<String>,
            val subtitles: List<String>,
            val isRent: Boolean,
            override val offer: SubscriptionOffer.DatedOffer?,
            override val isSport: Boolean,
            override val availablePaymentMethods: List<PaymentMethodType>
        ) : ContentProduct() {

            /**
             * This narrows the offer to DatedOffer. Purchase therefore accepts only dated offers,
             * while subscriptions take PaidOffer.
             */
            override val subscriptionOffer: SubscriptionOffer.DatedOffer?
                get() = offer
        }

        /**
         * FreePreview and FreeContent override neither property, so their offer resolves to the
         * null from subscriptionOffer.
         */
        override val offer: SubscriptionOffer?
            get() = subscriptionOffer

        open val subscriptionOffer: SubscriptionOffer.DatedOffer?
            get() = null
    }
}
