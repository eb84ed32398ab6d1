package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import core.app.sdk.domain.repository.prefs.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Toothpick builds this with the subscription status repository as its only dependency.
 */
@InjectConstructor
class GetSubscriptionAdvantagesUseCase(
    val prefs: SubscriptionStatusRepository
) {
    companion object
}
