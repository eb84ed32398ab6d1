/*
 * Holds a resource manager and call center as public properties, which AllErrorConverter reads
 * inside its extension.
 */
package ru.fenvinor.ui.common.converters

import app.core.resources.ResourceManager as Marker
import ru.fenvinor.ui.common.models.UiCallCenter
import toothpick.InjectConstructor

@InjectConstructor
class ScreenApiErrorConverter(
    val resources: Marker,
    val uiCallCenter: UiCallCenter,
)
