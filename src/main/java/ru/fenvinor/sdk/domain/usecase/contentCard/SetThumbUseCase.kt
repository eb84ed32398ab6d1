package ru.fenvinor.sdk.domain.usecase.contentCard

import toothpick.InjectConstructor
import app.menu.repository.ContentCardRepository

/**
 * Holds the repository but declares no methods.
 */
@InjectConstructor
class SetThumbUseCase(private val contentCardRepository: ContentCardRepository) {

}
