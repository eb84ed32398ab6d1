package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.ElementsRepository
import toothpick.InjectConstructor

/**
 * Built by Toothpick through its constructor.
 */
@InjectConstructor
class GetElementByIdUseCase(
    private val elementsRepository: ElementsRepository
)
