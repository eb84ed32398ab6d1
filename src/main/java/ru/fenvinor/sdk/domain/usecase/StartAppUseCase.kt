/*
 * Declares an injectable class built by Toothpick from a StartAppRepository.
 */
package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.StartAppRepository
import toothpick.InjectConstructor

@InjectConstructor
class StartAppUseCase(repository: StartAppRepository)
