/*
 * Turns a film or serial card state into its about info panel. convert joins year, up to two
 * genres, the first country, length in minutes and age rating into one line. It then adds the
 * audio quality, the mapped video quality and the audio and subtitle language texts. Strings come
 * from the injected Marker, which convert casts to ResourceManager, so that object must implement
 * it. toVideoQuality maps the card's quality enum onto the panel scale and is also used for
 * channels in the about tab.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters

import x0.a.o.j.marker.Marker

import app.about.panel.AboutInfoPanel
import app.content.card2.ContentCard
import app.content.card2.VideoQuality
import app.contentcard.flow.ContentCardState
import app.core.resources.ResourceManager
import app.feature.text.LanguageTexts
import java.util.Calendar
import java.util.concurrent.TimeUnit

import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.ContentLanguage

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class AboutInfoPanelUiConverter(private val resources: Marker) {

    private val justStatusLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_about_just_status) }
    private val secondaryLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_about_secondary_info) }
    private val tertiaryLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_about_tertiary_info) }

    // Empty when the list starts with Russian
    fun List<ContentLanguage>.filterNonRussianLanguages(): List<ContentLanguage> {
        // first() throws NoSuchElementException on an empty list, so callers must check for
        // emptiness first, as convert does with takeIf. Given [ENG, RUS], the list comes back
        // unchanged; given [RUS, ENG], it becomes empty.
        return if (first() != ContentLanguage.RUS) this else emptyList()
    }

    /**
     * The about panel of a film or serial: one info line (year, genres, country, length, age)
     * and its picture, sound and language facts.
     */
    fun convert(contentCard: ContentCardState<*>): AboutInfoPanel {
        val resourceManager = resources as ResourceManager
        val entity = contentCard.entity
        // worldReleaseDate is taken as epoch milliseconds and read in the device's default time
        // zone. A null date leaves the year out of the line.
        val year = entity.worldReleaseDate?.let { date ->
            Calendar.getInstance().apply { timeInMillis = date }.get(Calendar.YEAR).toString()
        }
        val genres = entity.genres.take(2)
            .joinToString(resourceManager.getString(R.string.global_comma_separator)) { it.name }
        // A zero or negative length counts as missing. For example, 5,400,000 ms becomes 90
        // minutes and then the plural minute text for 90.
        val duration = entity.duration?.takeIf { it > 0 }
            ?.let { TimeUnit.MILLISECONDS.toMinutes(it).toInt() }
            ?.let { minutes -> resourceManager.getQuantityString(R.plurals.global_minute, minutes, minutes) }
        val age = entity.ageAccess?.takeIf { it.isNotBlank() }
            ?.let { resourceManager.getFormattedString(R.string.global_age_access_template, it) }
        // listOfNotNull drops every null part, and an empty genre string is first turned into
        // null. A card with only a year and an age rating therefore yields just those two, joined
        // by one middle-dot separator.
        val movieAboutInfo = listOfNotNull(
            year,
            genres.takeIf { it.isNotEmpty() },
            entity.countries.firstOrNull()?.name,
            duration,
            age
        ).joinToString(resourceManager.getString(R.string.global_middle_dot_separator))
        return AboutInfoPanel(
            movieAboutInfo,
            entity.audioQuality,
            entity.videoQuality.toVideoQuality(),
            LanguageTexts.languagesToText(entity.audioLanguages, resourceManager),
            LanguageTexts.languagesToText(
                entity.subtitleLanguages.takeIf { it.isNotEmpty() }?.filterNonRussianLanguages().orEmpty(),
                resourceManager
            )
        )
    }
}

/**
 * The card's picture quality in the quality scale of the about panels.
 */
fun ContentCard.VideoQuality.toVideoQuality(): VideoQuality = when (this) {
    ContentCard.VideoQuality.SD -> VideoQuality.Q_SD
    ContentCard.VideoQuality.HD -> VideoQuality.Q_HD
    ContentCard.VideoQuality.FULL_HD -> VideoQuality.Q_FULL_HD
    ContentCard.VideoQuality.UHD -> VideoQuality.Q_ULTRA_HD
    ContentCard.VideoQuality.UHD_HDR -> VideoQuality.Q_HDR
}
