/*
 * Toothpick module that binds the ConfigModel passed in as a fixed instance for every injection of
 * that type.
 */
package app.di.config

import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Args: [ConfigModel]
 * Bind: [ConfigModel]
 */
class ConfigModelModule(configModel: ConfigModel) : Module() {
    init {
        bind<ConfigModel>()
            .toInstance(configModel)
    }
}
