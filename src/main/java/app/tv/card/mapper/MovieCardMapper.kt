/*
 * Maps a purchasable movie card to AboutCard.GenericAboutCard.Movie, choosing one PanelItem per
 * offer state. The options are a watch item with progress and optional rent info, TVOD or SVOD
 * purchase items, both together, an announce item with a release-date label, or an unavailable
 * item built from the base error label. Every item carries the card slug and isPurchasable. Unlike
 * the channel and event mappers, purchase buttons here use fixed consumption modes: SUBSCRIPTION
 * for SVOD and DTO for TVOD.
 */
package app.tv.card.mapper

import app.about.panel.AboutCard
import app.about.panel.AboutState
import app.about.panel.PanelItem
import app.about.panel.UiLabelModel
import app.billing.product.SubscriptionOffer
import app.contentcard.flow.ContentCardState
import app.core.resources.ResourceManager as Marker
import app.domain.entry.OfferState.Announce as AnnounceOffer
import app.domain.entry.OfferState.Watch as RentWatchOffer
import app.domain.entry.OfferState.Svod as SvodOffer
import app.domain.entry.OfferState.TvodAndSvod as TvodAndSvodOffer
import app.domain.entry.OfferState.Tvod as TvodOffer
import app.domain.entry.OfferState.UnavailableOffer
import app.view.extensions.longOrZero
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import tv.fenvinor.androidtv.R
import java.util.Locale

class MovieCardMapper(resources: Marker) :
    ContentCardMapper<ContentCardState.ContentCardPurchasable.ZonePurchase, PanelItem>(resources) {

    override fun getUnavailableMessage(): String {
        return resources.getString(R.string.content_card_movie_unavailable_default)
    }

    override fun toState(contentCard: ContentCardState.ContentCardPurchasable.ZonePurchase) =
        AboutCard.GenericAboutCard.Movie(
            when (val state = contentCard.purchaseZone) {
                is RentWatchOffer -> {
                    // The label follows the offer's primary button type. Every ButtonType is
                    // listed without an else, so a new value breaks compilation here.
                    val workWatchAction = when (state.primaryButton) {
                        RentWatchOffer.ButtonType.CONTINUE_WATCH -> R.string.content_card_continue_watch
                        RentWatchOffer.ButtonType.WATCH_FREE -> R.string.content_card_watch_for_free
                        RentWatchOffer.ButtonType.START_WATCH -> R.string.content_card_start_watch
                    }

                    // The third WatchCinema argument is true only when the primary button is
                    // WATCH_FREE.
                    val primaryButton = AboutState.Button2(
                        resources.getString(workWatchAction),
                        AboutState.ClickAction.WatchCinema(
                            contentCard.contentId,
                            contentCard.elementType,
                            state.primaryButton == RentWatchOffer.ButtonType.WATCH_FREE
                        )
                    )

                    // The watched flag comes from the card entity, while the mark and duration
                    // come from the offer state through longOrZero.
                    PanelItem.WatchPanelItem(
                        contentCard.slug,
                        primaryButton,
                        state.playbackTimeMark.longOrZero(),
                        state.duration.longOrZero(),
                        contentCard.entity.isWatched,
                        contentCard.isPurchasable,
                        state.rentInfo?.let { rentInfo ->
                            val rentString = RentInfoTextFormatter(this)(rentInfo)
                            // When lowTimeAlert is set, the clock icon colour switches from
                            // white_78 to yellow_primary. If there is no rentInfo, no rent label
                            // is produced at all.
                            val iconBg =
                                if (rentInfo.lowTimeAlert) R.color.yellow_primary else R.color.white_78

                            // The rent text comes from a RentInfoTextFormatter constructed over
                            // this mapper and invoked with the rent info.
                            UiLabelModel(rentString, R.drawable.icon_time_32, iconBg)
                        }
                    )
                }
                is TvodOffer -> buildDiscountState(state, contentCard)
                is SvodOffer -> buildSubscriptionState(state, contentCard)
                is TvodAndSvodOffer -> {
                    // The combined offer reuses the single TVOD and SVOD builders on its two parts
                    // and wraps both results.
                    val tvodOffer = buildDiscountState(state.tvod, contentCard)
                    val svodOffer = buildSubscriptionState(state.svod, contentCard)
                    PanelItem.TvodSvodPanelItem(tvodOffer, svodOffer)
                }
                is AnnounceOffer -> PanelItem.AnnouncePanelItem(
                    contentCard.slug,
                    contentCard.isPurchasable,
                    UiLabelModel(
                        when (val releaseDate = state.releaseDate) {
                            // A missing release date shows the unknown-date text instead of a
                            // formatted date.
                            null -> {
                                resources.getString(R.string.content_card_announce_date_unknown)
                            }
                            else -> {
                                // The Joda pattern d MMMM gives the unpadded day and the full
                                // month name in the default locale, such as 5 March in English,
                                // which is then inserted into the announce template.
                                val pattern = "d MMMM"
                                val formatter = DateTimeFormat.forPattern(pattern)
                                    .withLocale(Locale.getDefault())
                                // The release date is converted to a Long and read by DateTime as
                                // epoch milliseconds in the default time zone.
                                val date = DateTime(releaseDate.toLong())
                                    .toString(formatter)

                                resources.getFormattedString(
                                    R.string.content_card_announce_date_format,
                                    date
                                )
                            }
                        },
                        R.drawable.icon_calendar_day_32,
                        R.color.white_78,
                    )
                )
                is UnavailableOffer -> PanelItem.UnavailablePanelItem(
                    contentCard.slug,
                    contentCard.isPurchasable,
                    getErrorLabel()
                )
            },
            contentCard
        )

    /**
     * The button text follows the offer through getSvodButtonText. The label is added only when
     * the action has an offerWithProduct; otherwise it is null.
     */
    fun buildSubscriptionState(
        svodOffer: SvodOffer,
        contentCard: ContentCardState.ContentCardPurchasable.ZonePurchase
    ): PanelItem.SvodPanelItem {
        val offerWithProduct = svodOffer.action.offerWithProduct
        val card = PanelItem.SvodPanelItem(
            contentCard.slug,
            AboutState.Button2(
                getSvodButtonText(svodOffer.action),
                AboutState.ClickAction.Purchase(
                    contentCard.contentId,
                    contentCard.elementType,
                    contentCard.slug,
                    ConsumptionMode.SUBSCRIPTION
                )
            ),
            contentCard.isPurchasable,
            offerWithProduct?.let { getSvodOfferLabel(it) }
        )
        return card
    }

    fun buildDiscountState(
        tvodOffer: TvodOffer,
        contentCard: ContentCardState.ContentCardPurchasable.ZonePurchase
    ): PanelItem.TvodPanelItem {

        // Only a Discount offer produces a hint label, filled with its percentage. Free or missing
        // offers leave the label null, even though Free still changes the button text.
        return PanelItem.TvodPanelItem(
            contentCard.slug,
            AboutState.Button2(
                getBuyButtonText(tvodOffer.action),
                AboutState.ClickAction.Purchase(
                    contentCard.contentId,
                    contentCard.elementType,
                    contentCard.slug,
                    ConsumptionMode.DTO
                )
            ),
            contentCard.isPurchasable,
            when (val dated = tvodOffer.action.offerWithProduct?.offer) {
                is SubscriptionOffer.DatedOffer.Discount -> {
                    val hint = resources.getFormattedString(
                        R.string.content_card_label_movie_discount_template,
                        dated.percentage
                    )
                    UiLabelModel(
                        hint,
                        R.drawable.icon_availability_subscription_offer_circle_32,
                        R.color.white_78,
                        false
                    )
                }
                else -> null
            }
        )
    }
}
