/*
 * Backs the connect-devices screen. It hooks into MergeAccountsPerformer so that each pin code
 * becomes a QrCodeUi posted to state. When a merge is detected, it cancels the performer's
 * coroutines. Clearing the view model cancels them too, so pin requests and user info observation
 * end with the screen.
 */
package ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge

import app.core.viewmodel.BaseViewModel
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.settings.mergeaccount.model.QrCodeUi
import kotlinx.coroutines.cancel
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.feature.settings.tv.presentation.account.models.UiConverter

import toothpick.InjectConstructor

@InjectConstructor
class SettingsQrCodeConnectDevicesViewModel(
    private val uiConverter: UiConverter,
    val mergeAccountsPerformer: MergeAccountsPerformer,
    private val dependency: FeatureComponent,
) : BaseViewModel() {

    val state = MutableLiveData<QrCodeUi>()

    init {
        // postValue is used because the callback runs on a Default dispatcher thread.
        mergeAccountsPerformer.pinCodeCallback = { pinCode ->
            state.postValue(uiConverter.toQrCodeUi(pinCode))
        }

        // This cancels the performer's whole context, including the collector that called it, so
        // retry() cannot launch work afterwards.
        mergeAccountsPerformer.onAccountMerged = {
            mergeAccountsPerformer.coroutineContext.cancel()
            isConnectAvailable()
        }
    }

    override fun onCleared() {
        super.onCleared()
        mergeAccountsPerformer.coroutineContext.cancel()
    }

    /**
     * Always true: connecting another device is open to every account.
     */
    fun isConnectAvailable(): Boolean = with(dependency as SettingsFeature) {
        true
    }

    /**
     * Leaves the connect-devices screen: one step back on the main router that opened it.
     */
    fun onBackPressed() {
        (dependency as SettingsFeature).sharedStateLazy.get().back()
    }
}
