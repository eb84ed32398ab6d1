/*
 * Sends one paging analytics event for a focus move to focusedIndex, using the state held by the
 * view model's analytics helper. itemFrom is null when no index was recorded yet or items is null.
 */
package app.subscriptions.ui.details

import app.mapper.trackPaging
import app.table.SelectionMode
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel

internal class SubscriptionDetailsFocusCoroutine(
    private val viewModel: SubscriptionDetailsViewModel,
    private val focusedIndex: Int
) {
    // Reports paging from the previously focused item to the newly focused one
    fun invoke() {
        with(viewModel.analyticsHelper) {
            trackPaging(
                tracker = analytics,
                mode = SelectionMode.PAGING,
                eldarenSourceUrl = eldarenSourceUrl,
                itemFrom = selectedIndex?.let { items?.toElement(it) },
                itemTo = items?.toElement(focusedIndex)
            )
            // This is set after tracking, so this call reports the old index and the next call
            // reports this one.
            selectedIndex = focusedIndex
        }
    }
}
