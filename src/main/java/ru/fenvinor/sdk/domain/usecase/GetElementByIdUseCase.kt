/*
 * Looks up a stored element by id in the elements repository. execute and invoke return the same
 * result.
 */
package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.ElementsRepository
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
class GetElementByIdUseCase(
    private val elementsRepository: ElementsRepository
) {
    /** The stored element with this id, or null. */
    suspend fun execute(id: String): ElementResponse? = elementsRepository.getElementById(id)

    /**
     * Lets callers write useCase(id).
     */
    suspend operator fun invoke(id: String): ElementResponse? = execute(id)
}
