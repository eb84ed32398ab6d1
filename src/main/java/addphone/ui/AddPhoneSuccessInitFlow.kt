/*
 * Builds the success screen content for a sport activation. It loads the sport item with its home
 * team, away team, parent and tournament relations. When a product is present, it joins that item
 * with the product's subscription renewal info. The result is mapped through the view model's
 * content factory and dispatched into resultLiveData. Exceptions from upstream are turned into
 * error content rather than ending the collection with a throw.
 */
package addphone.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable.RelationColumn
import app.activation.ActivationState as AddPhoneType
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel

class AddPhoneSuccessInitFlow(
    val viewModel: AddPhoneSuccessViewModel,
    val addPhoneType: AddPhoneType
)  {

    suspend fun start() {
        // The constructor accepts any activation state, but this cast is unconditional, so start
        // throws ClassCastException unless it is given ActivateSport.
        val sportType = addPhoneType as AddPhoneType.ActivateSport
        val sportItemFlow = viewModel.paymentInteractor.getSportItemUseCase.repository.getSportItem(
            sportType.elementId,
            listOf(RelationColumn.HOME_TEAM, RelationColumn.AWAY_TEAM, RelationColumn.PARENT, RelationColumn.TOURNAMENT)
        )
        val renewalFlow = sportType.productSvod?.let {
            viewModel.paymentInteractor.getSubscriptionRenewalInfoUseCase(it)
        }
        // Without a product there is no renewal info to join with the sport item
        val contentFlow = if (renewalFlow == null) {
            sportItemFlow.map { viewModel.createSuccessContent(it, null, null) }
        } else {
            // combine emits only after both flows have emitted at least once. After that it emits
            // whenever either flow does, pairing the latest values.
            sportItemFlow.combine(renewalFlow) { sportItem, renewalInfo ->
                viewModel.createSuccessContent(sportItem, sportType.productSvod?.subscription?.name, renewalInfo)
            }
        }
        val flow = contentFlow.catch {
            emit(viewModel.createErrorContent(it))
        }
        with(viewModel) {
            flow.dispatchTo(resultLiveData)
        }
    }
}
