/*
 * A FlowCollector adapter: each list it receives is mapped element by element, in order, through
 * the view model's userSubscriptionConverter, and the converted list is emitted to the downstream
 * collector.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions

import x0.a.r.b.g.usersubscriptions.UserSubscription
import ui.subscription.UiUserSubscription
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionMappingCollector(
    private val downstream: FlowCollector<List<UiUserSubscription>>,
    private val model: SettingsSubscriptionsViewModel,
) : FlowCollector<List<UserSubscription>> {
    override suspend fun emit(value: List<UserSubscription>): Unit = value
        .map(model.userSubscriptionConverter::convert)
        .let { downstream.emit(it) }
}
