/*
 * Maps each ActiveAndUpgradeSubscriptions value from upstream into at most two titled rail
 * sections, built only from its upgrade subscriptions. Bundles form a first section of type
 * THE_BEST and the rest form a second section of type MOVIES. Each item is converted by the view
 * model's itemConverter. An empty group adds no section, so a value with no upgrade subscriptions
 * emits an empty list. The flow is cold: each collect call collects upstream again through a new
 * RowsCollector.
 */
package app.subscriptions.tv.main

import app.subscription.purchase.SubscriptionListItem
import app.subscription.purchase.SubscriptionTypedSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel
import subscription.model.ActiveAndUpgradeSubscriptions
import tv.fenvinor.androidtv.R

internal class SubscriptionRowsFlow(
    private val upstream: Flow<ActiveAndUpgradeSubscriptions>,
    private val viewModel: SubscriptionsViewModel
) : Flow<List<SubscriptionTypedSection<SubscriptionListItem>>> {
    override suspend fun collect(collector: FlowCollector<List<SubscriptionTypedSection<SubscriptionListItem>>>) {
        // Each upstream value is converted and emitted downstream from inside upstream's own emit,
        // before the next value is collected.
        upstream.collect(RowsCollector(collector))
    }

    /**
     * T exists only so the unchecked cast below matches the downstream's declared type. The built
     * value is always a List.
     */
    private inner class RowsCollector<in T: Collection<SubscriptionTypedSection<SubscriptionListItem>>>(private val collector: FlowCollector<T>) :
        FlowCollector<ActiveAndUpgradeSubscriptions> {

        override suspend fun emit(value: ActiveAndUpgradeSubscriptions) {
            @Suppress("UNCHECKED_CAST")
            collector.emit(
                buildList {
                    // upgradeSubscriptions is scanned once per group, which keeps the source order
                    // within each group.
                    val bundles = value.upgradeSubscriptions.filter {
                        it.isBundle
                    }.map {
                        viewModel.itemConverter.convert(it)
                    }

                    // For example, 2 bundles and 0 others yield a single THE_BEST section.
                    if (bundles.isNotEmpty()) {
                        add(
                            SubscriptionTypedSection(
                                (viewModel.resourceDataManager as ResourceDataManager).getString(R.string.subscriptions_main_movies_and_serials),
                                bundles,
                                SubscriptionTypedSection.RowType.THE_BEST
                            )
                        )
                    }

                    val other = value.upgradeSubscriptions.filter {
                        !it.isBundle
                    }.map {
                        viewModel.itemConverter.convert(it)
                    }

                    if (other.isNotEmpty()) {
                        add(
                            SubscriptionTypedSection(
                                (viewModel.resourceDataManager as ResourceDataManager).getString(R.string.subscriptions_main_additional),
                                other,
                                SubscriptionTypedSection.RowType.MOVIES
                            )
                        )
                    }
                } as T
            )
        }
    }
}
