/*
 * Keeps a SubscriptionStatusRepository injected by Toothpick. The class itself defines only an
 * empty companion object.
 */
package ru.fenvinor.sdk.domain.usecase.search

import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetSearchAttributeUseCase(
  private val globalPreferencesRepository: SubscriptionStatusRepository
) {

  companion object
}
