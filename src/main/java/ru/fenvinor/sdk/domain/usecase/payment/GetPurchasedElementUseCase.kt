/*
 * Fetches an element by id each time the flow is collected and emits it once as a
 * PurchasedElement. A missing element, name or cover becomes an empty string, while the given id
 * is always kept.
 */
package ru.fenvinor.sdk.domain.usecase.payment

import app.domain.payment.PurchasedElement
import app.mapper.getBasicCoverUrl
import app.menu.repository.ElementsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import toothpick.InjectConstructor

@InjectConstructor
class GetPurchasedElementUseCase(
    val elementsRepository: ElementsRepository
) {
    operator fun invoke(
        elementId: String
    ): Flow<PurchasedElement> = flow {
        val response = elementsRepository.getElementById(elementId)
        val name = response?.name ?: ""
        val coverUrl = response?.getBasicCoverUrl() ?: ""
        emit(PurchasedElement(elementId, name, coverUrl))
    }
}
