/*
 * Declares the Toothpick bindings for the subscription screens. It supplies the view-model
 * factory, the payment repository, the three view models, two shared flags, and the UI converters
 * and analytics helper. Which object an injection receives depends on the kind of each binding.
 */
package app.subscriptions.ui.di

import app.menu.repository.PaymentRepository
import app.subscriptions.purchased.AtomicFlag
import app.content.tv.TvPanelFocusFlag
import app.viewmodel.scope.ScopeViewModelFactory
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsAnalyticsHelper
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.SubscriptionDetailsViewModel
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters.SubscriptionDetailsUiConverter
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionToSubscriptionMainItemConverter
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased.SubscriptionsViewModel
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel
import ru.fenvinor.sdk.data.repository.PaymentRepositoryImpl
import ru.fenvinor.ui.product.tv.ProductUiConverter
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SubscriptionsModule : Module() {

    init {
        // The factory looks up its scope through ScopeHolder each time it runs, not once at
        // binding time.
        bind<ViewModelProvider.Factory>().toInstance(
            ScopeViewModelFactory(ScopeHolder.INSTANCE::getScope)
        )
        // Requests for the interface get the implementation, with one instance kept for the scope.
        bind<PaymentRepository>().delegate.to(PaymentRepositoryImpl::class.java).singleton()

        // These bindings have no scope, so each injection builds a new view model.
        bind<SubscriptionsViewModel>()
        bind<SubscriptionDetailsViewModel>()
        bind<PurchasedSubscriptionViewModel>()
        // Every injection in this scope gets the same flag object, so the screens share its state.
        bind<AtomicFlag>().toInstance(AtomicFlag())
        bind<TvPanelFocusFlag>().toInstance(TvPanelFocusFlag())

        // Each converter and helper is created once, on first use, and reused after that.
        bind<ProductUiConverter>().singleton()
        bind<SubscriptionDetailsUiConverter>().singleton()
        bind<SubscriptionToSubscriptionMainItemConverter>().singleton()
        bind<SubscriptionTimelinePeriodsConverter>().singleton()
        bind<SubscriptionDetailsAnalyticsHelper>().singleton()
    }
}
