package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo

import toothpick.InjectConstructor

/**
 * Shares ConvertToEventInfo with the about screen, so both show the same event details.
 */
@InjectConstructor
class ConvertToEventChannelDescription(
    private val resources: Marker,
    private val convertToEventInfo: ConvertToEventInfo
)
