package ru.fenvinor.feature.contentCard.tv.presentation.converters

import x0.a.o.j.marker.Marker

import toothpick.InjectConstructor

/**
 * Holds only the resources Marker used for its strings.
 */
@InjectConstructor
class SeasonPanelUiConverter(@JvmField val resources: Marker)
