package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import toothpick.InjectConstructor

/**
 * Takes only the resources Marker from injection.
 */
@InjectConstructor
class ConvertToSimilar(
    private val resources: Marker
)
