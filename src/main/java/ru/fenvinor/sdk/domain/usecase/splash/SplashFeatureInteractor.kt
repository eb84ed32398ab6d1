package ru.fenvinor.sdk.domain.usecase.splash

import ru.fenvinor.sdk.domain.usecase.ClearSessionPreferencesUseCase
import ru.fenvinor.sdk.domain.usecase.GetConfigFromPreferencesUseCase
import toothpick.InjectConstructor

/**
 * Gathers the splash use cases for one injection point. Only hasOldSession is exposed, and it asks
 * the repository again on every call.
 */
@InjectConstructor
class SplashFeatureInteractor(
    private val setPreInstalledParamsUseCase: SetPreInstalledParamsUseCase,
    private val updateFirstLaunchUseCase: UpdateFirstLaunchUseCase,
    private val clearSessionPreferencesUseCase: ClearSessionPreferencesUseCase,
    private val hasOldSessionUseCase: HasOldSessionUseCase,
    private val setDeviceSoftwareUseCase: SetDeviceSoftwareUseCase,
    private val setConfigUseCase: SetConfigUseCase,
    private val getConfigFromPreferencesUseCase: GetConfigFromPreferencesUseCase,
    private val saveAdvertisingIdUseCase: SaveAdvertisingIdUseCase
) {
    /**
     * Returns the same value as HasOldSessionUseCase and adds no logic of its own.
     */
    fun hasOldSession(): Boolean = hasOldSessionUseCase()
}
