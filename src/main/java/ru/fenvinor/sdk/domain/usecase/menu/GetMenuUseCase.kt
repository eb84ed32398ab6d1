/*
 * Created by Toothpick constructor injection from a MainMenuRepository; the class has no body.
 */
package ru.fenvinor.sdk.domain.usecase.menu

import toothpick.InjectConstructor

import app.menu.repository.MainMenuRepository

@InjectConstructor
class GetMenuUseCase(
    mainMenuRepository: MainMenuRepository
)
