package ru.fenvinor.feature.contentCard.tv.presentation.converters

import x0.a.o.j.marker.Marker

import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.ContentLanguage

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class AboutInfoPanelUiConverter(private val resources: Marker) {

    /**
     * Strings are resolved on first use and cached; resources must be a ResourceDataManager or the
     * cast throws then.
     */
    private val justStatusLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_about_just_status) }
    private val secondaryLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_about_secondary_info) }
    private val tertiaryLazy = lazy { (resources as ResourceDataManager).getString(R.string.content_card_about_tertiary_info) }

    // Empty when the list starts with Russian
    fun List<ContentLanguage>.filterNonRussianLanguages(): List<ContentLanguage> {
        // first() throws NoSuchElementException on an empty list, so callers must pass at least
        // one language. A list whose first entry is not Russian is returned whole, Russian entries
        // included.
        return if (first() != ContentLanguage.RUS) this else emptyList()
    }
}
