/*
 * Keeps an injected Marker as resources and declares no methods that use it.
 */
package ru.fenvinor.feature.payment.tv.presentation.converter

import x0.a.o.j.marker.Marker
import toothpick.InjectConstructor

@InjectConstructor
class DiscountInfoConverter(
    private val resources: Marker,
)
