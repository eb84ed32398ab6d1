/*
 * Holds the state of the add-phone dialog flow. This is the activation type being handled, one
 * LiveData for each outcome the dialog can show (added state, success, error, loading, close), and
 * the support phone texts. Both support texts are read once from UiCallCenter when the view model
 * is created.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.dialogs

import androidx.lifecycle.MutableLiveData

import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.activation.ActivationState
import app.settings.tv.binding.FeatureComponent

import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import ru.fenvinor.ui.common.models.UiCallCenter

import toothpick.InjectConstructor

@InjectConstructor
class AddPhoneViewModel(
    val dependencies: FeatureComponent,
    val dialogsCallback: AddPhoneDialogsCallback,
    uiCallCenter: UiCallCenter,
) : BaseViewModel() {

    /**
     * Backing value for type. It stays null until type is set, and reading type before then throws
     * a NullPointerException through the !! in its getter.
     */
    var addPhoneState: ActivationState? = null

    val addPhoneLiveData = MutableLiveData<ActivationState>()
    val successLiveData = MutableLiveData<Resource<ActivationState>>()
    val errorLiveData = MutableLiveData<Resource<ActivationState>>()
    val loadingLiveData = MutableLiveData<Resource<ActivationState>>()
    val closeLiveData = MutableLiveData<Resource<ActivationState>>()
    val supportPhone = uiCallCenter.formatPhoneWithRegion()
    val callCenterNumber = uiCallCenter.configText

    /**
     * The activation type of the flow; the fragment sets it (as addPhoneState) before the changes
     * are handled.
     */
    var type: ActivationState
        get() = addPhoneState!!
        set(value) {
            addPhoneState = value
        }
}
