/*
 * Models the kinds of subscription offer as a sealed hierarchy: dated offers, a client-built
 * zero-period offer, price offers and period offers. Shared fields default to null in the base and
 * are overridden only by subclasses that carry them, so callers read them without casting. Offers
 * sort by periodType alone.
 */
package app.billing.product

import app.domain.payment.Currency
import java.io.Serializable

sealed class SubscriptionOffer : Comparable<SubscriptionOffer>, Serializable {
    /**
     * Each of these five properties is null unless a subclass overrides it; for example, Full
     * leaves renewal and durationDays null, and ZeroPeriodOffer overrides none of them.
     */
    open val id: String?
        get() = null
    open val needCard: Boolean?
        get() = null
    open val hasLinkedCard: Boolean?
        get() = null
    open val renewal: Renewal?
        get() = null
    open val durationDays: Int?
        get() = null

    /**
     * An offer made to this user by the server, that is every offer that carries an id; the
     * ZeroPeriodOffer built on the client has none.
     */
    val isPersonalOffer: Boolean
        get() = id != null

    // Ordering key used by compareTo
    abstract val periodType: Int

    /**
     * Compares only periodType, so two offers of the same type compare as 0 whatever their prices;
     * sorting SomePeriod, Percentage and Discount ascending gives Discount (0), Percentage (1),
     * SomePeriod (2).
     */
    override fun compareTo(other: SubscriptionOffer): Int {
        return periodType.compareTo(other.periodType)
    }

    /**
     * Both subclasses require an endDate and override neither renewal nor durationDays, so both
     * read null.
     */
    sealed class DatedOffer : SubscriptionOffer() {
        data class Free(
            override val id: String,
            override val needCard: Boolean,
            override val hasLinkedCard: Boolean,
            val endDate: Long,
            val description: String?
        ) : DatedOffer() {
            override val periodType: Int = 1
        }

        data class Discount(
            override val id: String,
            override val needCard: Boolean,
            override val hasLinkedCard: Boolean,
            val endDate: Long,
            val price: Int,
            val currencyCode: Currency,
            val percentage: Int,
            val purchasesLeft: Int
        ) : DatedOffer() {
            /**
             * Sorts at 0 together with ZeroPeriodOffer, ahead of Free at 1, although both are
             * dated offers.
             */
            override val periodType: Int
                get() = 0
        }
    }

    sealed class PaidOffer : SubscriptionOffer() {
        /**
         * Has no fields and is not a data class, so two instances are equal only when they are the
         * same object.
         */
        class ZeroPeriodOffer : PaidOffer() {
            override val periodType: Int
                get() = 0
        }

        sealed class PriceOffer : PaidOffer() {
            abstract val price: Int
            /**
             * Nullable here, unlike the endDate that both DatedOffer subclasses require.
             */
            abstract val endDate: Long?
            override val periodType: Int = 1

            data class Percentage(
                override val id: String,
                override val needCard: Boolean,
                override val hasLinkedCard: Boolean,
                override val price: Int,
                val currencyCode: Currency,
                override val endDate: Long?,
                val percentage: Int,
                val purchasesLeft: Int,
                override val durationDays: Int,
                override val renewal: Renewal? = null
            ) : PriceOffer()

            data class SomePriceForDays(
                override val id: String,
                override val needCard: Boolean,
                override val hasLinkedCard: Boolean,
                override val price: Int,
                val currencyCode: Currency,
                override val endDate: Long?,
                val purchasesLeft: Int,
                override val durationDays: Int,
                override val renewal: Renewal? = null
            ) : PriceOffer()
        }

        sealed class PeriodOffer : PaidOffer() {
            override val periodType: Int = 2

            data class SomePeriod(
                override val id: String,
                override val needCard: Boolean,
                override val hasLinkedCard: Boolean,
                override val durationDays: Int,
                val endDate: Long?,
                val description: String?,
                override val renewal: Renewal? = null
            ) : PeriodOffer()

            /**
             * Overrides only the three flags, so durationDays and renewal stay null; it sorts at 2
             * with SomePeriod.
             */
            data class Full(
                override val id: String,
                override val needCard: Boolean,
                override val hasLinkedCard: Boolean
            ) : PeriodOffer()
        }
    }
}
