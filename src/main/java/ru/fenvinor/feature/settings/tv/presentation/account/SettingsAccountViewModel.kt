/*
 * Holds the account screen's state and routes user actions to the logout and merge performers. At
 * creation it subscribes to the user-info repository and converts each emitted value into an
 * AccountState. It also starts a separate refresh whose emissions are discarded. Whether the
 * current state is Logout decides which performer retry and getUiEvents address. On clearing, it
 * cancels the scopes of all three injected performers.
 */
package ru.fenvinor.feature.settings.tv.presentation.account

import androidx.lifecycle.MutableLiveData
import app.menu.repository.UserInfoRepository
import app.settings.tv.binding.FeatureComponent as SettingsFeatureDependencies
import app.core.feature.settings.tv.presentation.account.state.AccountState
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.SingleLiveEvent
import app.core.viewmodel.rx.LiveEvent
import androidx.lifecycle.LiveData
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.fenvinor.feature.settings.tv.presentation.account.models.UiConverter
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.MergeAccountsPerformer
import ru.fenvinor.feature.settings.tv.presentation.logout.LogoutPerformer
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
class SettingsAccountViewModel(
    private val mergeAccountsPerformer: MergeAccountsPerformer,
    private val logoutPerformer: LogoutPerformer,
    private val settingsFeatureDependencies: SettingsFeatureDependencies,
    private val phoneNumberChangePerformer: PhoneNumberChangePerformer,
    private val uiConverter: UiConverter,
    private val allErrorConverter: AllErrorConverter,
    private val dependencies: SettingsFeatureDependencies,
    private val userInfoRepository: UserInfoRepository
) : BaseViewModel() {
    private val state: MutableLiveData<AccountState> = MutableLiveData()

    val accountState: LiveData<AccountState> get() = state

    /** The logout's loading and error events. */
    val loadingEvents: SingleLiveEvent<LiveEvent> get() = logoutPerformer.loadingEvents

    @JvmField val feature: SettingsFeatureDependencies = dependencies

    @JvmField val changePerformer: PhoneNumberChangePerformer = phoneNumberChangePerformer

    fun logOut() = logoutPerformer.logOut()

    /** Repeats what failed last: the logout while logging out, else the device merge. */
    fun retry() {
        // state.value is null until the first conversion is posted, so a retry before then goes to
        // the merge performer.
        if (state.value is AccountState.Logout) logoutPerformer.retry() else mergeAccountsPerformer.retry()
    }

    public fun getUiEvents(): SingleLiveEvent<LiveEvent> {
        // Routing matches retry, but the stream is chosen once per call. An observer attached
        // before the state becomes Logout stays on the merge pin-code signal.
        return when (state.value) {
            is AccountState.Logout -> logoutPerformer.loadingEvents
            else -> mergeAccountsPerformer.pinCodeSignal
        }
    }

    init {
        launch {
            userInfoRepository.observeUserInfo().collect { userInfo ->
                state.postValue(uiConverter.convert(userInfo))
            }
        }
        launch {
            // The empty collect only runs the update flow and drops its values; state changes only
            // through the observeUserInfo collection above.
            userInfoRepository.updateUserInfo().collect()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The performers run their own scopes, separate from this view model, so cancelling each
        // context's job here stops their pending work when the screen goes away.
        mergeAccountsPerformer.coroutineContext.cancel()
        logoutPerformer.coroutineContext.cancel()
        phoneNumberChangePerformer.coroutineContext.cancel()
    }
}
