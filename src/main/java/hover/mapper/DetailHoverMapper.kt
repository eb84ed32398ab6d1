/*
 * Builds the titled background for a VOD hover. It gathers a cover, title, title cover and a
 * subtitle of up to four short details. It also adds a description, a recommended badge, a sticker
 * and an age label. getMediaItem attaches the watchable media to the container, keyed by the
 * common data id.
 */
package hover.mapper

import app.catalogue.hover.CatalogueItem.CatalogueCard.VodCard
import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem
import app.content.item.Background.TitledBackground
import app.content.item.ItemContainer
import app.core.resources.ResourceManager as Marker
import hover.cover.TrailerHoverBase
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.fenvinor.core.providers.resources.ResourceDataManager
import tv.fenvinor.androidtv.R

class DetailHoverMapper<THoverData>(
    resources: Marker
) : TrailerHoverBase<THoverData, TitledBackground, VodCard>(resources)
    where THoverData : WatchVariantCardItem {

    companion object {}

    override fun mapToBackground(
        hoverData: THoverData
    ) : ItemContainer<TitledBackground> = with(hoverData.backgroundData) {

        val contentItemId = hoverData.commonData.id


        // A null or empty backgroundCoverUrl is treated alike and falls back to the title value.
        val contentCoverUrl = buildCoverWithPreset(
            backgroundCoverUrl?.ifEmpty { null } ?: title
        )
        val contentTitle = name

        val contentTitleCoverUrl = buildCoverOrNull(basicCoverUrl = titleCoverUrl)
        val shortDetails = mutableListOf<String?>()
        // The "#.0" pattern with English symbols always uses a dot and one decimal, whatever the
        // device locale. For example, 8 becomes "8.0" and 0.5 becomes ".5".
        shortDetails.add(
            imdbRating?.let {
                val formattedRating =
                    DecimalFormat(
                        "#.0",
                        DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    ).format(it.toFloat())
                (resources as ResourceDataManager).getFormattedString(R.string.hover_imdb_rating, formattedRating)
            }
        )
        // The release date is read as epoch milliseconds through Joda DateTime in the default time
        // zone, and only the year is kept.
        shortDetails.add(
            // release year
            worldReleaseDate?.let { org.joda.time.DateTime(it.toLong()).getYear().toString() }?.ifEmpty { null }
        )
        // At most the first two genres are joined with the default ", " separator. An empty genre
        // list yields null, so the detail is dropped.
        shortDetails.add(
            genres.take(2).joinToString().ifEmpty { null }
        )
        shortDetails.add(
            accessAge.formatAgeAccess(resources)
        )
        // Nulls are removed before joining, so separators appear only between present details. Two
        // present details give one separator, and none give an empty subtitle.
        val formattedShortDetails = shortDetails.filterNotNull().joinToString(
            separator = (resources as ResourceDataManager).getString(R.string.global_thin_middle_dot_separator)
        )


        // A non-empty promo text takes precedence over the description.
        val contentDetails = promoText?.ifEmpty { null } ?: description
        val detailsBadge = if (isRecommended) {
            (resources as ResourceDataManager).getString(R.string.hover_details_recommended)
        } else {
            null
        }
        val chip = stickerText
        // The same formatted age is used both inside the subtitle and as the separate accessAge
        // field.
        val badge = accessAge.formatAgeAccess(resources)

        ItemContainer(
            id = contentItemId,
            background = TitledBackground(
                cover = contentCoverUrl,
                name = contentTitle,
                titleCover = contentTitleCoverUrl,
                subtitle = formattedShortDetails,
                description = contentDetails,
                recommendedText = detailsBadge,
                stickerText = chip,
                accessAge = badge
            ),
            watchable = getMediaItem(hoverData)
        )
    }
}
