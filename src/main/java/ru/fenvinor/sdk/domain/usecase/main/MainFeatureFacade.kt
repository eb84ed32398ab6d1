package ru.fenvinor.sdk.domain.usecase.main

import toothpick.InjectConstructor

import app.menu.repository.MainMenuRepository
import app.menu.repository.UserInfoRepository

/**
 * Both repositories are public vals, so callers can reach them directly through this facade.
 */
@InjectConstructor
class MainFeatureFacade(
    val mainMenuRepository: MainMenuRepository,
    val userInfoRepository: UserInfoRepository
)
