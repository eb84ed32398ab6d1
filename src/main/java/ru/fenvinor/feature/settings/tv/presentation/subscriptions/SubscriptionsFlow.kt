/*
 * A cold Flow of UI rows. Each collect runs upstream anew through a new
 * SubscriptionMappingCollector, so every upstream list reaches the caller converted. Nothing runs
 * until collect is called.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions

import x0.a.r.b.g.usersubscriptions.UserSubscription
import ui.subscription.UiUserSubscription
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class SubscriptionsFlow(
    private val upstream: Flow<List<UserSubscription>>,
    private val model: SettingsSubscriptionsViewModel,
) : Flow<List<UiUserSubscription>> {
    override suspend fun collect(collector: FlowCollector<List<UiUserSubscription>>): Unit =
        upstream.collect(SubscriptionMappingCollector(collector, model))
}
