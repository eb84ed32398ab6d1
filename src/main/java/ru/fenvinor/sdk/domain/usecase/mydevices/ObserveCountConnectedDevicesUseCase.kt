/*
 * Created through Toothpick constructor injection from a UserInfoRepository; the class declares no
 * members.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices

import toothpick.InjectConstructor

import app.menu.repository.UserInfoRepository

@InjectConstructor
class ObserveCountConnectedDevicesUseCase(
    userInfoRepository: UserInfoRepository
)
