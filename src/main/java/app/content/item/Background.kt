/*
 * A sealed set of background variants, each an immutable holder of cover imagery and display text
 * for one kind of content, ranging from a full match score card to no data at all. Because the
 * hierarchy is sealed, a when over Background can list every variant without an else branch, and
 * adding a variant forces every such exhaustive when to handle it.
 */
package app.content.item

import ru.fenvinor.sdk.domain.entity.LiveContentType
import recycler.decoration.cover.CatalogueCover

sealed class Background {
    class MatchBackground(
        val cover: CatalogueCover,
        val homeTeamLogo: CatalogueCover,
        val homeTeamName: String,
        val awayTeamLogo: CatalogueCover,
        val awayTeamName: String,
        val homeGoals: Int,
        val awayGoals: Int,
        val liveContentType: LiveContentType?,
        val status: String,
        commentators: String?,
        val tournamentLogo: CatalogueCover?,
        val tournamentName: String?,
        val description: String?,
        val accessAge: String?
    ) : Background()

    class TitledBackground(
        val cover: CatalogueCover,
        val name: String?,
        val titleCover: CatalogueCover?,
        val subtitle: String?,
        val description: String?,
        val recommendedText: String?,
        val stickerText: String?,
        val accessAge: String?,
    ) : Background()

    class LiveBackground(
        val cover: CatalogueCover,
        val name: String?,
        val liveContentType: LiveContentType?,
        val titleCover: CatalogueCover?,
        val subtitle: String,
        val description: String?,
        val recommendedText: String?,
        val stickerText: String?,
        val accessAge: String?,
    ) : Background()


    /**
     * CoverBackground and CoverOnlyBackground hold the same single cover, so only their type
     * separates them in is checks or a when.
     */
    class CoverBackground(
        val cover: CatalogueCover
    ) : Background()

    class CoverOnlyBackground(
        val cover: CatalogueCover
    ) : Background()

    class AgeCoverBackground(
        val cover: CatalogueCover,
        val accessAge: String?
    ) : Background()

    /**
     * EmptyBackground and NullBackground are two singletons that carry no data and differ only by
     * identity.
     */
    object EmptyBackground : Background()

    object NullBackground : Background()
}
