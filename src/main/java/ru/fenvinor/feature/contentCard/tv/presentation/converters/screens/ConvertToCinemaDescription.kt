/*
 * Builds the plot tab of a film or serial from the card entity. Separators and language names are
 * read through the injected Marker cast to ResourceDataManager. getDescription returns the
 * description label, which is resolved once per instance on first use.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import app.about.panel.AboutCard
import app.feature.text.LanguageTexts
import app.payment.success.model.tabs.DescriptionScreenItem
import ru.fenvinor.core.providers.resources.ResourceDataManager

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class ConvertToCinemaDescription(private val resources: Marker) {

    private val titleLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_title) }
    private val subtitleLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_annotations) }
    private val genreLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_content_info_genre) }
    private val descriptionLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_description) }

    fun getDescription() = descriptionLazy.value

    /**
     * The plot tab of a film or serial: its description, countries, original name, genres and
     * languages; a part that is empty stays null.
     */
    operator fun invoke(aboutCard: AboutCard.GenericAboutCard<*, *>): DescriptionScreenItem {
        val resourceManager = resources as ResourceDataManager
        val entity = aboutCard.contentCard.entity
        // A blank description falls back to the promo text, or to an empty string when there is
        // none. The original name is kept only when it is non-blank and differs from the name, so
        // a film whose two names match shows no original name.
        return DescriptionScreenItem(
            entity.description.ifBlank { entity.promoText.orEmpty() },
            entity.countries.joinToString(resourceManager.getString(R.string.global_comma_separator)) { it.name }
                .takeIf { it.isNotEmpty() },
            entity.originalName?.takeIf { it.isNotBlank() && it != entity.name },
            entity.genres,
            entity.audioLanguages.takeIf { it.isNotEmpty() }
                ?.let { LanguageTexts.languagesToText(it, resourceManager) },
            entity.subtitleLanguages.takeIf { it.isNotEmpty() }
                ?.let { LanguageTexts.languagesToText(it, resourceManager) }
        )
    }
}
