/*
 * Only holds an injected sport item repository, with no behaviour of its own.
 */
package ru.fenvinor.sdk.domain.usecase.payment

import app.menu.repository.SportItemRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetSportItemUseCase(val repository: SportItemRepository)
