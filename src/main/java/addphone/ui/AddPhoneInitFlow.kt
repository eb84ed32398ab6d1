/*
 * Collects phone-change results from the view model's dialogs callback flow and turns each one
 * into view model state. A phone update rebuilds the current activation state with the new phone.
 * Completion and cancellation also offer a new state to the shared phone change cache. Every other
 * result only pushes the current state into one of the view model's LiveData outputs. start
 * suspends inside collect until the callback flow completes, so it has to run in a coroutine.
 */
package addphone.ui

import app.view.extensions.errorWithValue
import app.view.extensions.onlyDigits
import app.view.extensions.successWithValue
import app.activation.ActivationState as AddPhoneType
import app.activation.phone.PhoneChangeCache
import app.activation.phone.PhoneChangeState
import app.settings.tv.binding.SettingsFeature
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneViewModel
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import settings.payments.phone.result.PhoneChangeResult

class AddPhoneInitFlow(
    val viewModel: AddPhoneViewModel
) {
    suspend fun start() {
        viewModel.dialogsCallback.flow().collect {
            when(it) {
                is PhoneChangeResult.Loading -> viewModel.successLiveData.successWithValue(viewModel.type)
                is PhoneChangeResult.PhoneUpdated -> {
                    // The updated phone goes through onlyDigits before it is stored in the rebuilt
                    // state.
                    val phone = it.updatedPhone.onlyDigits
                    // Each variant is rebuilt rather than mutated: it keeps its own fields
                    // (element id, type and product for sport, promo info for promocode) and
                    // replaces only the phone and the repeat-send flag. Because this when is an
                    // expression with no else branch, any new activation variant needs its own
                    // branch here.
                    viewModel.type = when(val addPhoneState = viewModel.type) {
                        is AddPhoneType.ActivatePhone -> AddPhoneType.ActivatePhone(
                            phone,
                            it.needRepeatSendCode
                        )
                        is AddPhoneType.ActivateSport -> AddPhoneType.ActivateSport(
                            addPhoneState.elementId,
                            addPhoneState.elementType,
                            addPhoneState.productSvod,
                            phone,
                            it.needRepeatSendCode
                        )
                        is AddPhoneType.ActivatePromocode -> AddPhoneType.ActivatePromocode(
                            addPhoneState.promocodeInfo,
                            phone,
                            it.needRepeatSendCode
                        )
                    }
                    viewModel.errorLiveData.successWithValue(viewModel.type)
                }
                is PhoneChangeResult.Completed -> {
                    viewModel.loadingLiveData.successWithValue(viewModel.type)
                    // When the current state carries no phone, the empty fallback is kept, so the
                    // cache still receives a NewPhoneEntered event.
                    var phone = ""
                    viewModel.type.phone?.let { phone = it }
                    (viewModel.dependencies as SettingsFeature).phoneChangeCache
                        .offer(
                            PhoneChangeState.NewPhoneEntered(phone)
                        )
                }
                is PhoneChangeResult.Cancelled -> {
                    // Cancelling publishes the state and resets the shared cache to idle, whereas
                    // Closed only publishes the state and leaves the cache alone.
                    viewModel.addPhoneLiveData.value = viewModel.type
                    (viewModel.dependencies as SettingsFeature).phoneChangeCache.offer(
                        PhoneChangeState.PhoneChangeIdle
                    )
                }
                is PhoneChangeResult.Closed -> viewModel.addPhoneLiveData.value = viewModel.type
                is PhoneChangeResult.Failure -> {
                    // The safe cast sends a missing or differently typed cause to the else branch.
                    // Only a ScreenApiStatusException with status code 118 is passed on together
                    // with its throwable; any other failure closes with a plain value.
                    if((it.error.cause as? ScreenApiStatusException)?.statusCode == 118) {
                        viewModel.closeLiveData.errorWithValue(it.error, viewModel.type)
                    } else {
                        viewModel.closeLiveData.successWithValue(viewModel.type)
                    }
                }
            }
        }
    }
}
