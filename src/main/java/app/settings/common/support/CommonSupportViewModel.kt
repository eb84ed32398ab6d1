/*
 * Exposes a support-screen title holding the user's billing account id, loaded through
 * UserInfoRepository each time trigger fires, plus two fallback titles built once on first access.
 * Each load marks loadState as loading, then completes it whether the load succeeds or fails.
 */
package app.settings.common.support

import androidx.lifecycle.LiveData
import app.view.extensions.completeState
import app.view.extensions.loadingState
import app.view.extensions.switchMapLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.scope.device.DeviceConfig
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.menu.repository.UserInfoRepository
import ru.fenvinor.sdk.domain.entity.config.ConfigModel

open class CommonSupportViewModel(
    private val configModel: ConfigModel,
    private val userInfoRepository: UserInfoRepository
) : BaseViewModel() {

    // Builds the "version (code)" title shown on the support screen
    private object VersionTitleProvider : () -> String {
        /**
         * Each call reads DeviceConfig again, but defaultTitle calls it only once; for example,
         * values 5.1 and 402 give "5.1 (402)".
         */
        override fun invoke(): String {
            return "${DeviceConfig.primaryValue.value} (${DeviceConfig.secondaryValue.value})"
        }
    }

    private val loadState = MutableLiveData<LiveEvent>()
    val title: LiveData<String> = trigger.switchMapLiveData {
        MutableLiveData<String>().also { userLiveData ->
            loadState.loadingState()
            launch {
                loadUser(userLiveData)
            }
        }
    }

    val titleLazy by lazy(CallCenterEmailProperty(configModel))
    val defaultTitle by lazy(VersionTitleProvider)

    /**
     * On error, catch only ends loading, so title gets no value; every collected account posts its
     * id and then ends loading.
     */
    private suspend fun loadUser(userLiveData: MutableLiveData<String>) {
        userInfoRepository.getBillingAccount()
            .catch { loadState.completeState() }
            .collect { billingAccount ->
                userLiveData.postValue(billingAccount.id)
                loadState.completeState()
            }
    }
}
