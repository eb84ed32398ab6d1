package app.core.mediator

import ru.fenvinor.sdk.domain.entity.config.ConfigModel

/**
 * The app mediator's callbacks for the start: the splash reports the loaded config and the end of
 * the splash through it (AppMediatorImpl.mediatorListener).
 */
interface AppMediatorListener {

    fun openAuthScope()

    fun resetComponent()

    fun onConfigLoaded(configModel: ConfigModel)
}
