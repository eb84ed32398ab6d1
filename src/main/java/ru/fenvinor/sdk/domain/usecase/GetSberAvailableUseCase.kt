/*
 * Holds a private UserInfoRepository and declares no members.
 */
package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.UserInfoRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetSberAvailableUseCase(private val userInfoRepository: UserInfoRepository)
