package payment.tv.coroutines

import app.billing.flow.TopUpFlatMapCoroutine
import app.billing.flow.TopUpStatusFlow
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel
import shared.util.common.extensions.toFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * Builds the top-up pipeline from the linked card, with the viewmodel's currentIndex taken as the
 * amount, and runs it until the flow completes.
 */
suspend fun topUpByLinkedCard(viewModel: PaymentTopUpMethodsViewModel) {
    val useCase = viewModel.topUpAccountUseCase
    useCase.repository
        .topUpAccount(purchaseAmount = BigDecimal(viewModel.currentIndex), purchaseOptions = null)
        .toFlow()
        .let { it.transformLatest(TopUpFlatMapCoroutine(null, useCase)) }
        .let { TopUpStatusFlow(flow = it) }
        .let { it.onEach(TopUpLinkedCardLambda(viewModel = viewModel)) }
        .let {
            // Two error handlers are chained, the card-specific one before the general
            // TopUpErrorHandler.
            it.catch(
                TopUpByLinkedCardErrorLambda(viewModel = viewModel)
            )
        }
        .let { it.catch(TopUpErrorHandler(viewModel = viewModel)) }
        .collect {
            // the result is handled on the main thread
            withContext(Dispatchers.Main, TopUpSuccessLambda(viewModel))
        }
}
