package ru.fenvinor.feature.settings.tv.presentation.account.models

import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import x0.a.o.j.marker.Marker

import toothpick.InjectConstructor

/**
 * Created by Toothpick from the config model and the resource manager.
 */
@InjectConstructor
class UiConverter(
    private val configModel: ConfigModel,
    private val resourceManager: Marker,
) {

    companion object

}
