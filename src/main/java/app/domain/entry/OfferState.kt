/*
 * Sealed offer states that are also PlaybackState2 values, so they inherit its optional playback
 * mark and duration; only Watch overrides those with non-null numbers, the rest leave them null.
 */
package app.domain.entry

import app.billing.product.Product

sealed class OfferState : PlaybackState2() {

    data class Svod(
        val action: SvodAction
    ): OfferState()

    data class Tvod(
        val action: TvodAction
    ): OfferState()

    data class TvodAndSvod(
        val tvod: Tvod,
        val svod: Svod
    ): OfferState()

    data class Announce(
        val releaseDate: Long?,
        val offer: OfferWithProduct<Product.ContentProduct>?
    ): OfferState()

    object UnavailableOffer : OfferState()

    /**
     * Overriding both base properties as non-null Long means a Watch state always has a playback
     * mark and duration.
     */
    data class Watch(
        val primaryButton: ButtonType,
        override val playbackTimeMark: Long,
        override val duration: Long,
        val rentInfo: RentInfo?
    ) : OfferState() {

        enum class ButtonType {
            CONTINUE_WATCH,
            WATCH_FREE,
            START_WATCH
        }
        data class RentInfo(
            val rentLeftMs: Long,
            val isWatchStarted: Boolean,
            val lowTimeAlert: Boolean
        )
    }
}
