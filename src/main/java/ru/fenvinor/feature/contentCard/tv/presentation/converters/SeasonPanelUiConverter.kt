/*
 * Builds a serial's purchase panels from the seasons-to-purchase data and the card's own seasons.
 * convert makes an optional panel for the SVOD cluster, then one panel per season. For each season
 * it looks up the season by id in the card's child data to learn whether it is already bought.
 * When the cluster panel exists, it is always first in the result.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters

import x0.a.o.j.marker.Marker

import app.about.panel.AboutState
import app.about.panel.SeasonPanelItem
import app.contentcard.flow.ContentCardState
import app.content.card2.ContentCard
import app.core.resources.ResourceManager
import app.domain.entry.SeasonsToPurchase
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import tv.fenvinor.androidtv.R

import toothpick.InjectConstructor

@InjectConstructor
class SeasonPanelUiConverter(@JvmField val resources: Marker) {

    /**
     * The purchase panels of a serial: one for the subscription that holds all its seasons, if
     * any, then one per season, telling how the season is bought (or that it is bought already).
     */
    fun convert(
        seasonsToPurchase: SeasonsToPurchase,
        contentCard: ContentCardState.ContentCardPurchasable.SeasonPurchase
    ): List<SeasonPanelItem> {
        val resourceManager = resources as ResourceManager
        // A card whose child data is not a serial has no seasons here, so every season counts as
        // not purchased.
        val cardSeasons = (contentCard.entity.childData as? ContentCard.ChildData.Serial)?.seasons.orEmpty()
        val clusterPanel = seasonsToPurchase.svodCluster?.let { cluster ->
            SeasonPanelItem(
                contentCard.slug,
                "${resourceManager.getString(R.string.content_card_season)}: ${cluster.seasonsCount}",
                cluster.coverUrl,
                cluster.offers.firstOrNull()?.let {
                    // Only the cluster's first offer names the subscription on the label; a
                    // cluster without offers gets no label.
                    SeasonPanelItem.Label(R.drawable.icon_availability_subscription_offer_circle_32, it.product.subscription.name)
                },
                AboutState.ClickAction.Purchase(contentCard.contentId, contentCard.elementType, contentCard.slug, ConsumptionMode.SUBSCRIPTION)
            )
        }
        val seasonPanels = seasonsToPurchase.seasons.map { season ->
            val title = "${resourceManager.getString(R.string.content_card_season)} ${season.seasonNo}"
            // A season missing from the card, or one with null purchase info, counts as not
            // bought.
            val isPurchased = cardSeasons.firstOrNull { it.id == season.id }?.purchaseInfo?.isPurchased == true
            // Branches are checked in order, so a purchased season always reads as purchased, even
            // when its type is Svod or Tvod.
            val labelText = when {
                isPurchased -> resourceManager.getString(R.string.content_card_season_purchased)
                season.purchaseType is SeasonsToPurchase.Season.PurchaseType.Svod ->
                    resourceManager.getString(R.string.content_card_season_in_current_subscription)
                season.purchaseType is SeasonsToPurchase.Season.PurchaseType.Tvod ->
                    resourceManager.getString(R.string.content_card_season_available_for_dto_only)
                else -> resourceManager.getString(R.string.content_card_season_available_for_purchase_separately)
            }
            // A purchased season gets no click action; any other season buys itself by id, using
            // its purchase type's consumption mode. The subtitle shows released episodes over all
            // episodes, so 6 of 10 gives the episodes text followed by ": 6/10".
            SeasonPanelItem(
                title,
                "${resourceManager.getString(R.string.global_episodes)}: ${season.releasedEpisodesCount}/${season.episodesCount}",
                season.coverUrl,
                SeasonPanelItem.Label(R.drawable.icon_availability_subscription_offer_circle_32, labelText),
                if (isPurchased) AboutState.ClickAction.NoClickAction
                else AboutState.ClickAction.Purchase(season.id, season.elementType, title, season.purchaseType.consumptionMode)
            )
        }
        return listOfNotNull(clusterPanel) + seasonPanels
    }
}
