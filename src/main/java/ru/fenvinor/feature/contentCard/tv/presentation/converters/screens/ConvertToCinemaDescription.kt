package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import ru.fenvinor.core.providers.resources.ResourceDataManager

import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

@InjectConstructor
class ConvertToCinemaDescription(private val resources: Marker) {

    /**
     * Lazy values resolve on first access; resources must be a ResourceDataManager by then.
     */
    private val titleLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_title) }
    private val subtitleLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_annotations) }
    private val genreLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_content_info_genre) }
    private val descriptionLazy = lazy { (resources as ResourceDataManager).getString(R.string.channel_card_description) }

    /**
     * Only the description string is exposed; it is read once and cached for this instance.
     */
    fun getDescription() = descriptionLazy.value
}
