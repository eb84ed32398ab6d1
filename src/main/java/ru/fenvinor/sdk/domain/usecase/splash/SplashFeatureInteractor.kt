/*
 * Groups eight use cases behind one Toothpick-built object, whose public JvmField properties let
 * callers reach each of them directly. Only the old-session check is wrapped in a method of its
 * own.
 */
package ru.fenvinor.sdk.domain.usecase.splash

import ru.fenvinor.sdk.domain.usecase.ClearSessionPreferencesUseCase
import ru.fenvinor.sdk.domain.usecase.GetConfigFromPreferencesUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SplashFeatureInteractor(
    @JvmField val setPreInstalledParamsUseCase: SetPreInstalledParamsUseCase,
    @JvmField val updateFirstLaunchUseCase: UpdateFirstLaunchUseCase,
    @JvmField val clearSessionPreferencesUseCase: ClearSessionPreferencesUseCase,
    @JvmField val hasOldSessionUseCase: HasOldSessionUseCase,
    @JvmField val setDeviceSoftwareUseCase: SetDeviceSoftwareUseCase,
    @JvmField val setConfigUseCase: SetConfigUseCase,
    @JvmField val getConfigFromPreferencesUseCase: GetConfigFromPreferencesUseCase,
    @JvmField val saveAdvertisingIdUseCase: SaveAdvertisingIdUseCase
) {
    /**
     * Returns HasOldSessionUseCase's answer unchanged, so it reflects whatever the session
     * preferences repository holds at the moment of the call.
     */
    fun hasOldSession(): Boolean = hasOldSessionUseCase()
}
