/*
 * Exposes, as getServerTime, the long value that the subscription-status repository returns from
 * getLongValue.
 */
package ru.fenvinor.sdk.domain.usecase

import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetServerTimeUseCase(private val globalPreferencesRepository: SubscriptionStatusRepository) {
    fun getServerTime() = globalPreferencesRepository.getLongValue()
}
