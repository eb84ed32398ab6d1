/*
 * Declares a Toothpick-injected class that keeps a subscription status repository and has an empty
 * companion object.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

@InjectConstructor
class GetSubscriptionAdvantagesUseCase(
    val prefs: SubscriptionStatusRepository
) {
    companion object
}
