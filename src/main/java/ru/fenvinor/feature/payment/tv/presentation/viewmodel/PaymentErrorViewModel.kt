package ru.fenvinor.feature.payment.tv.presentation.viewmodel

import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.domain.payment.PurchasedElement
import app.billing.product.Product
import app.payment.tv.navigation.PaymentScreenListener
import app.payment.args.PaymentScreenArgs
import app.sport.product.Purchase
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase
import ru.fenvinor.ui.product.tv.ProductUiConverter
import toothpick.InjectConstructor

@InjectConstructor
class PaymentErrorViewModel(
    private val dependency: PaymentScreenListener,
    private val getPurchasedElementUseCase: GetPurchasedElementUseCase,
    private val productUiConverter: ProductUiConverter
) : BaseViewModel() {

    val stateLiveData: MutableLiveData<Resource<PurchasedElement>> = MutableLiveData()
    val productLiveData: MutableLiveData<Purchase> = MutableLiveData()

    /**
     * All four must be set by the screen before use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: PaymentScreenArgs
    lateinit var product: Product
    lateinit var methodType: PaymentMethodType
    lateinit var phone: String
}
