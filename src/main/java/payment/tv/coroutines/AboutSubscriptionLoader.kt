/*
 * Finds the subscription that matches the held subscription item among the products stored for the
 * view model's element, then opens its details on the main dispatcher through
 * AboutSubscriptionOpener. The view model stays public so that the opener can read it back through
 * its parent reference.
 */
package payment.tv.coroutines

import app.serialization.codec.ContentPayload as OkkoDatabase
import app.database.queries.ElementTableDao
import app.mapper.resolveSvodProducts
import app.mapper.toSubscription
import app.payment.model.SubscriptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel
import ru.fenvinor.sdk.data.repository.ProductRepositoryImpl

internal class AboutSubscriptionLoader(
    val viewModel: PaymentProductsViewModel,
    private val subscriptionRef: SubscriptionItem
) {
    suspend fun invoke() {
        val elementId = viewModel.elementId
        val elementType = viewModel.elementType
        val refId = subscriptionRef.id
        val repository = viewModel.productRepository as ProductRepositoryImpl
        // Reads the element from the local database by id, runs resolveSvodProducts on it and
        // keeps the first item whose subscription element id equals the reference id; a null at
        // any step gives a null element.
        val element =
            ((repository.database as OkkoDatabase).createElementQueries() as ElementTableDao).findElement(elementId)
                ?.resolveSvodProducts()
                ?.items?.firstOrNull { it.subscription?.element?.id == refId }
                ?.subscription?.element
        val subscription = element?.toSubscription(repository.configModel)

        // When no item matches, nothing is opened and no transition is tracked.
        if (subscription != null) {
            withContext(Dispatchers.Main) {
                AboutSubscriptionOpener(
                    subscription = subscription,
                    parent = this@AboutSubscriptionLoader,
                ).invoke()
            }
        }
    }
}
