/*
 * Builds PaymentViewModel instances. Toothpick injects the header LiveData, repository, use cases,
 * screen listener, analytics interactors and converters into the factory. Each create call hands
 * those same references, plus the SavedStateHandle it receives, to a new PaymentViewModel. The
 * handle is the only per-call input, so every view model made by one factory shares the same
 * header LiveData and collaborators.
 */
package ru.fenvinor.feature.payment.tv.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.viewmodel.factory.ViewModelFactory
import app.menu.repository.PaymentRepository
import app.payment.tv.navigation.PaymentScreenListener
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase
import ru.fenvinor.sdk.domain.usecase.payment.PreparePurchaseUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor

@InjectConstructor
class PaymentViewModelFactory(
    private val screenHeaderLiveData: PaymentHeaderLiveData,
    private val paymentRepository: PaymentRepository,
    private val preparePurchaseUseCase: PreparePurchaseUseCase,
    private val getPurchasedElementUseCase: GetPurchasedElementUseCase,
    private val dependency: PaymentScreenListener,
    private val paymentAnalyticsInteractor: PaymentAnalyticsInteractor,
    private val analyticsErrorInteractor: AnalyticsErrorInteractor,
    private val allErrorConverter: AllErrorConverter,
    private val productUiConverter: ProductUiConverter,
) : ViewModelFactory<PaymentViewModel> {

    override fun create(handle: SavedStateHandle): PaymentViewModel {
        // Arguments are positional, so they must follow PaymentViewModel's constructor order, with
        // the handle last.
        return PaymentViewModel(
            screenHeaderLiveData,
            paymentRepository,
            preparePurchaseUseCase,
            getPurchasedElementUseCase,
            dependency,
            paymentAnalyticsInteractor,
            analyticsErrorInteractor,
            allErrorConverter,
            productUiConverter,
            handle,
        )
    }
}
