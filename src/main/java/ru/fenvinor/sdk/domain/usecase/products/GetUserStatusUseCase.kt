package ru.fenvinor.sdk.domain.usecase.products

import app.menu.repository.UserInfoRepository
import toothpick.InjectConstructor

/**
 * Toothpick builds this from its constructor; the user info repository is injected.
 */
@InjectConstructor
class GetUserStatusUseCase(
  private val userRepository: UserInfoRepository
)
