package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.menu.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import subscription.model.Subscription
import toothpick.InjectConstructor

/**
 * Toothpick injects the subscription repository as its only constructor dependency.
 */
@InjectConstructor
class ObserveSubscriptionPurchaseUseCase(
    val subscriptionsRepository: SubscriptionRepository
) {
    /** The subscription [subscriptionId] with its products, again whenever it changes; no value while it is unknown. */
    operator fun invoke(subscriptionId: String): Flow<Subscription> =
        subscriptionsRepository.observeSubscriptionById(subscriptionId).filterNotNull()
}
