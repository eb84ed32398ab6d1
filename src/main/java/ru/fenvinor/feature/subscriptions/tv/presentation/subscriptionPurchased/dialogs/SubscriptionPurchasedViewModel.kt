package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs

import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.subscriptions.ui.factory.ScreenFactory
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import subscription.timeline.model.SubscriptionTimelinePeriods
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionPurchasedViewModel(
    private val dependencies: ScreenFactory,
    private val getSubscriptionRenewalInfoUseCase: GetSubscriptionRenewalInfoUseCase,
    private val subscriptionTimelinePeriodsConverter: SubscriptionTimelinePeriodsConverter,
) : BaseViewModel() {

    /**
     * Holds the product the dialog was opened for. It stays null until set.
     */
    private var stateHolder: Product.SubscriptionProduct? = null

    /**
     * One-shot events: each one is delivered once, not replayed when an observer comes back.
     */
    val events = SingleLiveEvent<LiveEvent>()
    /**
     * The timeline periods shown by the dialog.
     */
    val state = MutableLiveData<SubscriptionTimelinePeriods>()

}
