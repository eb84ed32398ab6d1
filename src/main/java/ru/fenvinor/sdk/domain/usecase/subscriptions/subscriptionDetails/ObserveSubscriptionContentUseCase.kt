/*
 * Streams a subscription's content from the injected SubscriptionRepository. Each value the
 * repository emits for the id and limit is copied into a SubscriptionContent holding only its id
 * and content list. The flow updates whenever the repository emits, and the companion object is
 * empty.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.menu.repository.SubscriptionRepository
import app.subscription.purchase.model.SubscriptionContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor

@InjectConstructor
class ObserveSubscriptionContentUseCase(
    val subscriptionsRepository: SubscriptionRepository
) {
    /** At most [limit] items of the subscription's content, grouped under the subscription's content id. */
    operator fun invoke(subscriptionId: String, limit: Int): Flow<SubscriptionContent> =
        subscriptionsRepository.getSubscriptionContent(subscriptionId, limit)
            .map { content -> SubscriptionContent(content.id, content.contentList) }

    companion object
}
