/*
 * Built by Toothpick constructor injection from a LoginRepository; declares no members.
 */
package ru.fenvinor.sdk.domain.usecase.login

import toothpick.InjectConstructor

import app.menu.repository.LoginRepository

@InjectConstructor
class LoginFeatureFacade(repository: LoginRepository)
