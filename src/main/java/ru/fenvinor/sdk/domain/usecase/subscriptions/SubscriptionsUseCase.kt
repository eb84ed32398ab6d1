/*
 * Reads subscriptions and their content from the subscription repository. While the subscriptions
 * flow is collected, it also copies each emitted set of active subscriptions into the patch-wall
 * repository.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions

import app.menu.repository.PatchWallRepository
import app.menu.repository.SubscriptionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import subscription.model.ActiveAndUpgradeSubscriptions
import subscription.model.SubscriptionContent
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionsUseCase(
    private val subscriptionsRepository: SubscriptionRepository,
    @JvmField val historyRepository: PatchWallRepository
) {

    /** The subscriptions; the launcher's history is rewritten to hold exactly the active ones. */
    fun getSubscriptions(): Flow<ActiveAndUpgradeSubscriptions> =
        subscriptionsRepository.getSubscriptions().onEach { subscriptions ->
            historyRepository.clearSubscriptions()
            // Runs after the clear on every emission, so with active [A, B] and then [B], the
            // repository ends up holding only B. Nothing is synced until someone collects the
            // flow.
            subscriptions.activeSubscriptions.forEach { historyRepository.syncSubscription(it) }
        }

    /**
     * When no limit is given, the repository is asked with CONTENT_LIMIT, which is 20.
     */
    fun getSubscriptionContent(elementId: String, limit: Int = CONTENT_LIMIT): Flow<SubscriptionContent> =
        subscriptionsRepository.getSubscriptionContent(elementId, limit)

    private companion object {
        const val CONTENT_LIMIT = 20
    }
}
