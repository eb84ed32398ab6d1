/*
 * Closed set of offer kinds: Tvod carries a purchase count and a percentage, while Svod carries
 * subscription flags, a day duration and a price string.
 */
package app.sport.product

sealed class Offer {
    data class Tvod(
        val needCard: Boolean,
        val endDate: Long?,
        val purchasesLeft: Int,
        val percentage: Int
    ) :
        Offer()

    data class Svod(
        val needCard: Boolean,
        val endDate: Long?,
        val isFree: Boolean,
        val isVisa: Boolean,
        val isDiscount: Boolean,
        val durationDays: Int,
        val price: String,
    ) : Offer()
}
