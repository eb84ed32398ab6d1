/*
 * Turns a channel's offer state into an AboutCard.Channel, choosing its availability entry by the
 * purchase option. Inactive gives a watch button, Svod and Tvod give a purchase button (Svod with
 * an optional offer label), and Pending gives an unavailable label. Button texts and the offer
 * label come from the shared helpers in ContentCardMapper, and the card itself travels along with
 * the chosen state.
 */
package app.tv.card.mapper

import app.about.panel.AboutCard
import app.about.panel.AboutState
import app.about.panel.AvailabilityState
import app.about.panel.UiLabelModel
import app.contentcard.flow.ContentCardState
import app.core.resources.ResourceManager as Marker
import app.domain.entry.PurchaseOption
import tv.fenvinor.androidtv.R

class ChannelCardMapper(resources: Marker) :
    ContentCardMapper<ContentCardState.OfferState, AvailabilityState>(resources) {

    /**
     * Supplies the text used by the inherited getErrorLabel; the Pending branch below reads the
     * same string resource directly.
     */
    override fun getUnavailableMessage(): String = resources.getString(
        R.string.content_card_channel_unavailable_default
    )

    /**
     * The when is an expression with no else, so every PurchaseOption subtype must be matched
     * here; adding a new subtype breaks compilation until a branch is written for it.
     */
    override fun toState(contentCard: ContentCardState.OfferState): AboutCard.Channel =
        AboutCard.Channel(
            when (val purchaseZone = contentCard.purchaseZone) {
                is PurchaseOption.Inactive -> {
                    // Inactive means there is nothing to buy, so the button goes straight to
                    // playback through WatchCinema using only the id and element type.
                    val button = AboutState.Button2(
                        resources.getString(R.string.content_card_watch_channel),
                        AboutState.ClickAction.WatchCinema(
                            contentCard.contentId,
                            contentCard.elementType
                        )
                    )
                    AvailabilityState.Watch(button)
                }
                is PurchaseOption.Svod -> {
                    // Svod and Tvod both build a Purchase action that carries the card slug and
                    // the consumption mode stored on the purchase zone itself.
                    val button = AboutState.Button2(
                        getSvodButtonText(purchaseZone.svodAction),
                        AboutState.ClickAction.Purchase(
                            contentCard.contentId,
                            contentCard.elementType,
                            contentCard.slug,
                            purchaseZone.consumptionMode
                        )
                    )
                    // When svodAction has no offerWithProduct, the Svod state gets a null label
                    // and getSvodButtonText falls back to the plain watch string.
                    with(purchaseZone.svodAction) {
                        AvailabilityState.Svod(
                            button,
                            offerWithProduct?.let { getSvodOfferLabel(it) }
                        )
                    }
                }
                is PurchaseOption.Tvod -> AvailabilityState.Tvod(
                    AboutState.Button2(
                        getBuyButtonText(purchaseZone.tvodAction),
                        AboutState.ClickAction.Purchase(
                            contentCard.contentId,
                            contentCard.elementType,
                            contentCard.slug,
                            purchaseZone.consumptionMode
                        )
                    )
                )

                is PurchaseOption.Pending -> AvailabilityState.Unavailable(
                    UiLabelModel(
                        resources.getString(R.string.content_card_channel_unavailable_default),
                        R.drawable.icon_error_32,
                        R.color.white_78
                    )
                )
            },
            contentCard
        )

}
