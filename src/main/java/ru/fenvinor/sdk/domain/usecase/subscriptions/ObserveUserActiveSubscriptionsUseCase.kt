/*
 * Streams the user's active subscriptions and drops an emission when it matches the previous list
 * by ids and end dates, ignoring order and every other field.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions

import subscription.model.Subscription
import app.menu.repository.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import toothpick.InjectConstructor

@InjectConstructor
class ObserveUserActiveSubscriptionsUseCase(
    private val userInfoRepository: UserInfoRepository
) {
    fun observeActiveSubscriptions(): Flow<List<Subscription>> = userInfoRepository
        .observeUsersActiveSubscriptions(false)
        .distinctUntilChanged(::areSubscriptionsEquivalent)

    private fun areSubscriptionsEquivalent(
        first: List<Subscription>,
        second: List<Subscription>
    ): Boolean {
        if (first.size != second.size) return false

        val firstById = first.associateBy { it.id }
        return second.all { sub2 ->
            val sub1 = firstById[sub2.id]
            // For example, [A ends 5, B ends 9] followed by [B ends 9, A ends 5] is skipped, but B
            // ending 10 is emitted; with a repeated id, associateBy keeps the last entry, so [A,
            // B] followed by [A, A] counts as equal.
            sub1 != null && sub1.subscriptionEndDateMs == sub2.subscriptionEndDateMs
        }
    }
}
