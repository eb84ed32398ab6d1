/*
 * Gathers what a content card shows: a cover URL, a required main item and optional section items,
 * where null marks an absent section.
 */
package app.payment.success.model.tabs

data class UiContentCard(
    val coverUrl: String,
    val mainScreenItem: ContentInfo,
    val episodes: EpisodesScreenItem?,
    val descriptionEventChannelScreenItem: DescriptionEventChannelScreenItem?,
    val descriptionScreenItem: DescriptionScreenItem?,
    val similarMoviesScreenItem: SimilarMoviesScreenItem?,
    val collectionsScreenItem: CollectionsScreenItem?,
    val rolesScreenItem: RolesScreenItem?,
) {
    /**
     * Computed on each read from the subclass of mainScreenItem, so it always agrees with it.
     */
    val isEvent: Boolean get() = mainScreenItem is ContentInfo.Event
}
