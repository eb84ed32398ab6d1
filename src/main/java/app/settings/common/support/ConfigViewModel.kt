/*
 * Abstract base view model that only holds a ConfigModel.
 */
package app.settings.common.support

import app.core.viewmodel.BaseViewModel
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

abstract class ConfigViewModel(
    val configModel: ConfigModel,
) : BaseViewModel()
