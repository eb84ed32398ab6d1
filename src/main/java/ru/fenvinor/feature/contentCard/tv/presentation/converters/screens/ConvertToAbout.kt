package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import ru.fenvinor.feature.contentCard.tv.presentation.converters.AboutInfoPanelUiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo

import toothpick.InjectConstructor

/**
 * Combines the about-panel and event-info converters with resources for the about screen.
 */
@InjectConstructor
class ConvertToAbout(
    private val aboutInfoPanelUiConverter: AboutInfoPanelUiConverter,
    private val convertToEventInfo: ConvertToEventInfo,
    private val resources: Marker
)
