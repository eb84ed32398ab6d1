/*
 * Turns a season-purchase content card into a serial about-card state by choosing one availability
 * variant from the card's purchase zone. toState switches on the interaction type. The watch,
 * season-required and idle cases build their state inline. The subscription and purchase cases
 * delegate to mapSubscription and mapPurchase, and the combined case calls both, purchase first.
 * All strings come from the resources held by the base mapper, and the card itself is passed to
 * the Serial state next to the chosen availability.
 */
package app.tv.card.mapper

import app.about.panel.Availability
import app.about.panel.AboutState.Button2
import app.about.panel.AboutState.ClickAction.NoClickAction as EMPTY
import app.about.panel.AboutState.ClickAction.Purchase as PurchaseAction
import app.about.panel.AboutState.ClickAction.WatchCinema as WatchAction
import app.about.panel.AboutCard.GenericAboutCard
import app.contentcard.flow.ContentCardState.ContentCardPurchasable
import app.core.resources.ResourceManager as Marker
import app.domain.entry.PurchaseInteraction.Idle
import app.domain.entry.PurchaseInteraction.SvodInteraction
import app.domain.entry.PurchaseInteraction.SvodInteraction.SvodTvodInteraction
import app.domain.entry.PurchaseInteraction.TvodInteraction
import app.domain.entry.PurchaseInteraction.TvodRequired
import app.domain.entry.PurchaseInteraction.Watch
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import tv.fenvinor.androidtv.R

class SerialContentCardMapper(resources: Marker) : ContentCardMapper<ContentCardPurchasable.SeasonPurchase, Availability>(resources) {
    override fun getUnavailableMessage(): String {
        return resources.getString(R.string.content_card_serial_unavailable_default)
    }

    override fun toState(contentCard: ContentCardPurchasable.SeasonPurchase): GenericAboutCard.Serial = GenericAboutCard.Serial(
        when (val interaction = contentCard.purchaseZone) {
            is Watch -> {
                val episode = interaction.episode
                val seasonNo = episode.seasonNo
                // A missing season number drops the season from the title, so season 2 episode 5
                // uses the season-episode template with 2 and 5, while no season uses the episode
                // template with 5 alone.
                val episodeTitle = if (seasonNo != null) {
                    resources.getFormattedString(R.string.content_card_season_episode_template, seasonNo, interaction.episode.episodeNo)
                } else {
                    resources.getFormattedString(R.string.content_card_episode_template, episode.episodeNo)
                }
                // The separator and episode name are appended only when the name is not blank; a
                // blank name leaves just the numbered title.
                val title = episodeTitle + if (interaction.episode.name.isNotBlank()) resources.getString(R.string.global_colon_separator) + interaction.episode.name else ""
                // The button text follows the declaration order of the episode's button type
                val buttonText = when (interaction.buttonType.ordinal) {
                    // Only ordinals 0 to 2 are mapped, so any further value of the button type
                    // throws here until a branch is added.
                    0 -> resources.getString(R.string.content_card_continue_watch)
                    1 -> resources.getString(R.string.content_card_watch_for_free)
                    2 -> resources.getString(R.string.content_card_start_watch)
                    else -> throw NoWhenBranchMatchedException()
                }
                val contentTitle = contentCard.title
                val episodeId = episode.id
                val type = episode.elementType
                // The free flag comes from the purchase info of the whole content card, not from
                // the episode being played.
                val isFree = contentCard.entity.purchaseInfo.isFreeContent
                val clickAction = WatchAction(episodeId, type, isFree)
                val button = Button2(buttonText, clickAction)
                val playbackTimeMark = episode.playbackTimeMark
                val isWatched = episode.isWatched
                val isPurchasable = contentCard.isPurchasable
                val duration = episode.duration
                // Besides the button, the watch state carries the episode's playback mark, watched
                // flag and duration, so the card can show progress for that episode.
                Availability.Watch(title, contentTitle, button, playbackTimeMark, isWatched, isPurchasable, duration)
            }

            is SvodTvodInteraction -> Availability.Combined(mapPurchase(interaction.tvod, contentCard), mapSubscription(interaction.svod, contentCard))
            is SvodInteraction -> mapSubscription(interaction, contentCard)
            is TvodInteraction -> mapPurchase(interaction, contentCard)
            is TvodRequired -> {
                // The season, not the content, is the purchase target: the action uses the season
                // id, the SEASON element type and DTO mode, and the season number appears in both
                // title and button.
                val title = resources.getFormattedString(R.string.content_card_season_purchase_required_title_template, contentCard.title, interaction.season.seasonNo)
                val buttonText = resources.getFormattedString(R.string.content_card_season_purchase_required_button_template, interaction.season.seasonNo)
                val seasonId = interaction.season.id
                val type = ElementType.SEASON
                val mode = ConsumptionMode.DTO
                val clickAction = PurchaseAction(seasonId, type, title, mode)
                val button = Button2(buttonText, clickAction)
                val isPurchasable = contentCard.isPurchasable
                Availability.TvodRequired(title, button, isPurchasable)
            }

            is Idle -> {
                // With no interaction the card is shown as unavailable, labelled by the base
                // mapper's error label.
                val title = contentCard.title
                val isPurchasable = contentCard.isPurchasable
                val label = getErrorLabel()
                Availability.Unavailable(title, isPurchasable, label)
            }
        }, contentCard
    )

    /**
     * The main button buys a subscription for the whole content, using the card's id, element type
     * and title. A second button appears only when the interaction has free child data; it plays
     * that episode, passing false as the free flag together with the child's subscription id. The
     * offer label is set only when the action type carries an offer with a product, otherwise it
     * stays null.
     */
    fun mapSubscription(svod: SvodInteraction, contentCard: ContentCardPurchasable.SeasonPurchase): Availability.Svod {
        val title = contentCard.title
        val buttonText = getSvodButtonText(svod.actionType)
        val clickAction = run {
            val contentId = contentCard.contentId
            val type = contentCard.elementType
            val cardTitle = contentCard.title
            PurchaseAction(contentId, type, cardTitle, ConsumptionMode.SUBSCRIPTION)
        }
        val button = Button2(buttonText, clickAction)
        val freeEpisodeButton = svod.freeChildData?.let { freeChild ->
            val freeEpisodeText = resources.getFormattedString(R.string.content_card_free_episode_template, freeChild.episode.episodeNo)
            val episodeId = freeChild.episode.id
            val type = freeChild.episode.elementType
            val subscriptionId = freeChild.subscriptionId
            val freeClickAction = WatchAction(episodeId, type, false, subscriptionId)
            Button2(freeEpisodeText, freeClickAction)
        }
        val isPurchasable = contentCard.isPurchasable
        val svodProduct = svod.actionType.offerWithProduct
        val label = svodProduct?.let { getSvodOfferLabel(it) }
        return Availability.Svod(title, button, freeEpisodeButton, isPurchasable, label)
    }

    /**
     * The buy button text is always shown, but for the NoAction interaction it gets no click
     * action; any other interaction buys the whole content in DTO mode.
     */
    fun mapPurchase(tvod: TvodInteraction, contentCard: ContentCardPurchasable.SeasonPurchase): Availability.Tvod {
        val clickAction = if (tvod == TvodInteraction.NoAction) EMPTY else PurchaseAction(contentCard.contentId, contentCard.elementType, contentCard.title, ConsumptionMode.DTO)
        return Availability.Tvod(contentCard.title, Button2(resources.getString(R.string.content_card_buy_and_watch), clickAction), contentCard.isPurchasable)
    }
}
