/*
 * Finds an element's age rating and formats it with a trailing plus. Episodes and seasons take the
 * rating of their parent, so the lookup walks up the chain until it reaches an element of another
 * type.
 */
package ru.fenvinor.sdk.domain.usecase

import ru.fenvinor.sdk.domain.entity.ElementType
import app.menu.repository.ElementsRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetAccessAgeUseCase(private val elementsRepository: ElementsRepository) {
    /**
     * This recurses. A null id, such as a missing parent, yields "18".
     */
    private suspend fun getAccessAge(elementId: String?): String? {
        if (elementId == null) {
            return "18"
        }
        val elementModel = elementsRepository.getElementByElationId(elementId)
        // An element that is not found has a null type, which is outside the set, so the method
        // returns null.
        return if (ageRelatedTypes.contains(elementModel?.type)) {
            val parentId = elementModel?.parent?.element?.id
            getAccessAge(parentId)
        } else {
            elementModel?.ageAccessType
        }
    }

    suspend operator fun invoke(elementId: String?): String {
        // For example, an episode whose season sits under an element rated "12" gives "12+". A
        // null rating becomes "18+".
        return "${getAccessAge(elementId) ?: "18"}+"
    }

    companion object {
        val ageRelatedTypes = setOf(
            ElementType.EPISODE,
            ElementType.SEASON
        )
    }
}
