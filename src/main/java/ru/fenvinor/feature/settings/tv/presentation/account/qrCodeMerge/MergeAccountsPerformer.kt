/*
 * Requests a pin code for connecting devices and, once a pin arrives, watches the user info stream
 * until the account id changes, which it treats as a finished merge. The work starts in the
 * constructor and runs on the object's own supervisor scope on the Default dispatcher. Each
 * emitted pin is stored, handed to pinCodeCallback and restarts the observer job. A failure of any
 * of the three requests records loadError so that retry() can repeat just that request. Pin and
 * observer failures also push an error state to pinCodeSignal.
 */
package ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge

import app.image.loader.wrapErrors
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.core.viewmodel.rx.LiveAction
import app.settings.account.merge.repeatingUpdateUserInfo
import app.mapper.trackAnalyticsError
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.analytics.EventMarker
import sdk.api.methods.ApiMethod
import app.menu.repository.AccountMergeGateway
import app.menu.repository.UserInfoRepository
import ru.fenvinor.ui.common.converters.AllErrorConverter
import app.view.extensions.completeState
import app.view.extensions.errorState
import app.view.extensions.loadingState
import app.view.extensions.takeFirstItem

import toothpick.InjectConstructor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber

@InjectConstructor
class MergeAccountsPerformer(
    private val devicesRepository: AccountMergeGateway,
    private val userRepository: UserInfoRepository,
    private val dependency: FeatureComponent,
    private val allErrorConverter: AllErrorConverter,
    private val analytics: EventMarker,
) : CoroutineScope {

    /**
     * Each value maps to exactly one branch of retry().
     */
    enum class LoadError {
        UPDATE_PIN_CODE_ERROR,
        OBSERVE_MERGE_ACCOUNT_ERROR,
        UPDATE_USER_INFO_ERROR,
    }

    /**
     * Set only inside observeMergeAccount and read by callers on other threads.
     */
    @Volatile
    var isMergeInProgress: Boolean = false

    /**
     * An emission with a null id never counts as a merge, and while this is still null the next
     * non-null id is stored rather than treated as a change.
     */
    @Volatile
    private var lastAccountId: String? = null

    // Remembers which request failed so that retry() can repeat it
    @Volatile
    var loadError: LoadError? = null

    @Volatile
    private var pinCode: String? = null

    // The pin request starts in the constructor: a pin that arrives before the callback is set
    // is handed to it when it is set.
    @Volatile
    var pinCodeCallback: ((String) -> Unit)? = null
        set(value) {
            field = value
            // Replays the stored pin at once; setting null only clears the callback.
            pinCode?.let { value?.invoke(it) }
        }
    /**
     * Runs on the collector's coroutine, after navigation has been sent.
     */
    var onAccountMerged: (() -> Unit)? = null

    /**
     * retry() restarts it and a detected merge cancels it.
     */
    val coroutineScope = LiveAction<Unit>({ repeatingUpdateUserInfo() })

    val pinCodeSignal = SingleLiveEvent<LiveEvent>()

    /**
     * SupervisorJob keeps one failed child from cancelling the others; cancelling this context
     * stops every job launched here, and later launches start already cancelled.
     */
    override val coroutineContext: CoroutineContext by lazy { SupervisorJob() + Dispatchers.Default }

    var mergeAccountJob: Job? = null
    var userInfoJob: Job? = null

    /**
     * Because this runs during construction, pinCodeSignal already shows loading before any
     * callback is attached.
     */
    init {
        updatePinCode()
    }

    private fun observeMergeAccount() = launch {
        // Cleared by the first emission of user info or by a failure, not by a merge.
        isMergeInProgress = true
        // A failure ends the collection, and the observer stays stopped until retry().
        userRepository.observeUserInfo()
            .wrapErrors(allErrorConverter)
            .catch {
                isMergeInProgress = false
                loadError = LoadError.OBSERVE_MERGE_ACCOUNT_ERROR
                pinCodeSignal.errorState(it)
            }
            .collect {
                isMergeInProgress = false
                // With emissions "a", "a", "b": the first stores "a", the second matches it, and
                // "b" replaces it and triggers the merge steps below.
                if (lastAccountId == null) lastAccountId = it.id
                if (lastAccountId != it.id && it.id != null) {
                    lastAccountId = it.id
                    coroutineScope.cancel()
                    // The cast throws if dependency is not a SettingsFeature.
                    with(dependency as SettingsFeature) { getNavigationApi().offer(true) }
                    onAccountMerged?.invoke()
                }
            }
    }

    /**
     * Restarts coroutineScope first, then repeats only the request that failed last.
     */
    fun retry() {
        coroutineScope.restart()
        when (loadError) {
            LoadError.UPDATE_PIN_CODE_ERROR -> updatePinCode()
            LoadError.OBSERVE_MERGE_ACCOUNT_ERROR -> mergeAccountJob = observeMergeAccount()
            LoadError.UPDATE_USER_INFO_ERROR -> userInfoJob = updateUserInfo()
            // Logs only; nothing is relaunched.
            null -> Timber.e(IllegalStateException("Trying to retry with loadError == null"))
        }
    }

    private fun updatePinCode(): Job {
        // Set synchronously, before the request is launched.
        pinCodeSignal.loadingState()
        return launch {
            // The raw stream is reported to analytics under the element id "settings" before
            // wrapErrors converts its errors.
            devicesRepository.getPinCode()
                .trackAnalyticsError(
                    analytics = analytics,
                    triggerType = null,
                    elementId = listOf("settings").joinToString(separator = "/") { it },
                    apiMethod = ApiMethod.CONNECT_DEVICE_GET_PIN,
                )
                .wrapErrors(allErrorConverter)
                .catch {
                    loadError = LoadError.UPDATE_PIN_CODE_ERROR
                    pinCodeSignal.errorState(it)
                }
                .collect {
                    // Marks the signal complete before the pin is stored and passed on.
                    pinCodeSignal.completeState()
                    pinCode = it
                    pinCodeCallback?.invoke(it)
                    // Each emitted pin code launches another observer and replaces the stored job
                    // after cancelling the old one.
                    mergeAccountJob?.cancel()
                    mergeAccountJob = observeMergeAccount()
                }
        }
    }

    /**
     * Only the first item is taken; a failure records loadError but sends nothing to
     * pinCodeSignal.
     */
    fun updateUserInfo() = launch {
        userRepository.updateUserInfo()
            .wrapErrors(allErrorConverter)
            .catch { loadError = LoadError.UPDATE_USER_INFO_ERROR }
            .takeFirstItem()
            .collect()
    }

    companion object

}
