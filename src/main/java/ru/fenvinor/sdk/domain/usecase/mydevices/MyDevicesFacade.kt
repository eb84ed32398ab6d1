/*
 * Toothpick builds this from the three use cases in this package, each built from a
 * UserInfoRepository; it has no members.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices

import toothpick.InjectConstructor

@InjectConstructor
class MyDevicesFacade(
    updateUserProfileUseCase: UpdateUserProfileUseCase,
    observeCountConnectedDevicesUseCase: ObserveCountConnectedDevicesUseCase,
    mergeProfileUseCase: MergeProfileUseCase
)
