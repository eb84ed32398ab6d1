/*
 * Built by Toothpick from a UserInfoRepository; the class declares no members.
 */
package ru.fenvinor.sdk.domain.usecase.mydevices

import toothpick.InjectConstructor

import app.menu.repository.UserInfoRepository

@InjectConstructor
class UpdateUserProfileUseCase(
    userInfoRepository: UserInfoRepository
)
