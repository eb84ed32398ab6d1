/*
 * Maps each payment card from upstream into a bonus-purchase model for the Spasibo screen and
 * forwards it downstream. Collecting the flow wraps the downstream collector in a private
 * collector that does the mapping per value, so nothing is mapped until someone collects.
 */
package payment.tv.coroutines

import app.payment.sources.UiSberBonusPurchase as SberBonusPurchase
import app.domain.payment.PaymentMethodCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel
import app.view.extensions.intOrZero

class SberSpasiboMappedFlow(
    private val upstream: Flow<PaymentMethodCard>,
    private val viewModel: PaymentSberSpasiboViewModel,
) : Flow<SberBonusPurchase?> {

    override suspend fun collect(collector: FlowCollector<SberBonusPurchase?>) {
        upstream.collect(
            Collector(collector, this)
        )
    }

    private class Collector(
        private val downstream: FlowCollector<SberBonusPurchase?>,
        private val parent: SberSpasiboMappedFlow,
    ) : FlowCollector<PaymentMethodCard> {

        override suspend fun emit(value: PaymentMethodCard) = downstream.emit(
            parent.viewModel.product.let {
                // A missing card emits null instead of skipping the value, so downstream still
                // gets one item for each upstream card.
                value.billingAccount.card?.let {
                    val price = value.product.price.intOrZero()
                    val sberBonusBalance = it.bonusBalance.intOrZero()
                    // With a price of 100 and a balance of 150, maxBonuses is 99 and 99 bonuses
                    // are offered; with a balance of 40, all 40 are.
                    val maxBonuses = price - 1
                    // bonuses to spend are capped one below the price
                    SberBonusPurchase(
                        it,
                        sberBonusBalance,
                        price,
                        if (sberBonusBalance > maxBonuses) maxBonuses else sberBonusBalance,
                        1,
                    )
                }
            }
        )

    }
}
