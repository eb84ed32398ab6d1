/*
 * Describes what a user can buy for a multi-season entry: an optional subscription cluster plus a
 * per-season list. Each season's purchase type fixes its consumption mode at construction, so
 * callers read the mode without checking the subtype.
 */
package app.domain.entry

import app.billing.product.Product
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType

data class SeasonsToPurchase(
    val svodCluster: SvodCluster?,
    val seasons: List<Season>
) {
    /**
     * Both variants share offers, a cover and a season count; only `Seasons` also carries ranges
     * of season numbers.
     */
    sealed class SvodCluster {
        abstract val offers: List<OfferWithProduct<Product.SubscriptionProduct>>
        abstract val coverUrl: String
        abstract val seasonsCount: Int

        /** Набор обложек под все кластеры соотвествующих сезонов **/
        data class Seasons(
            val seasonsNo: List<IntRange>,
            override val offers: List<OfferWithProduct<Product.SubscriptionProduct>>,
            override val coverUrl: String,
            override val seasonsCount: Int,
        ) : SvodCluster()


        /**
         * Variant with no season ranges.
         */
        data class AllSeasons(
            override val offers: List<OfferWithProduct<Product.SubscriptionProduct>>,
            override val coverUrl: String,
            override val seasonsCount: Int,
        ) : SvodCluster()
    }

    data class Season(
        val id: String,
        val seasonNo: Int,
        val releasedEpisodesCount: Int,
        val episodesCount: Int,
        val coverUrl: String,
        val purchaseType: PurchaseType
    ) {
        /**
         * Fixed for every instance and not a constructor parameter, so it is excluded from
         * equality and `copy`.
         */
        val elementType: ElementType = ElementType.SEASON
        /**
         * Computed at construction, for example 8 of 10 episodes released gives false and 10 of 10
         * gives true.
         */
        val fullyReleased: Boolean = releasedEpisodesCount == episodesCount


        /**
         * Each subtype passes its own mode to this constructor rather than overriding a property.
         */
        sealed class PurchaseType(val consumptionMode: ConsumptionMode) {

            data class Svod(
                val offers: List<OfferWithProduct<Product.SubscriptionProduct>>
            ) : PurchaseType(ConsumptionMode.SUBSCRIPTION)


            data class Tvod(
                val offer: OfferWithProduct<Product.ContentProduct>?
            ) : PurchaseType(ConsumptionMode.DTO)

            /**
             * Reports DTO even though it also holds a subscription option.
             */
            data class SvodAndTvod(
                val svod: Svod,
                val tvod: Tvod,
            ) : PurchaseType(ConsumptionMode.DTO)
        }
    }
}
