package ru.fenvinor.feature.settings.tv.presentation.account.models

import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import app.core.resources.ResourceManager as Marker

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
