/*
 * View model for the terms-of-use screen; it hands the config model to ConfigViewModel and exposes
 * the feature dependencies.
 */
package ru.fenvinor.feature.settings.tv.presentation.support

import app.settings.common.support.ConfigViewModel
import app.settings.tv.binding.FeatureComponent
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

@InjectConstructor
class TermsOfUseViewModel(
    configModel: ConfigModel,
    val dependencies: FeatureComponent
) : ConfigViewModel(configModel)
