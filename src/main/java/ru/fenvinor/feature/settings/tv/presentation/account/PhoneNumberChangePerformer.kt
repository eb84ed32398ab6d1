/*
 * Watches the phone-change cache on a coroutine scope that starts at construction. For each
 * NewPhoneEntered state, it records an analytics attribute carrying the new number and posts that
 * number to phoneNumberLive. All other states from the cache are ignored. The scope keeps running
 * until its owner cancels coroutineContext.
 */
package ru.fenvinor.feature.settings.tv.presentation.account

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.payment.LinkTarget
import app.analytics.payment.PaymentAction
import app.activation.ActivationState
import app.activation.phone.PhoneChangeState
import app.settings.tv.binding.FeatureComponent as SettingsFeatureDependencies
import app.settings.tv.binding.SettingsFeature as SettingsFeatureDependenciesImpl
import app.core.viewmodel.rx.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import toothpick.InjectConstructor
import kotlin.coroutines.CoroutineContext

@InjectConstructor
public class PhoneNumberChangePerformer(
    private val analytics: EventMarker,
    private val dependencies: SettingsFeatureDependencies
) : CoroutineScope {

    public val changeEvents: SingleLiveEvent<ActivationState> = SingleLiveEvent()
    public val phoneNumberLive: MutableLiveData<String> = MutableLiveData()

    /**
     * Lazy, so the SupervisorJob is created on first access, which is the launch in init. With
     * SupervisorJob, one failing child does not cancel the scope. Because work runs on the IO
     * dispatcher, values are posted rather than set.
     */
    override val coroutineContext: CoroutineContext by lazy { SupervisorJob() + Dispatchers.IO }

    init {
        // Both casts below require the runtime types SettingsFeature and AnalyticsTrackerImpl;
        // otherwise ClassCastException is thrown inside this coroutine.
        launch {
            (dependencies as SettingsFeatureDependenciesImpl).phoneChangeCache.flow().collect { state ->
                when (state) {
                    is PhoneChangeState.NewPhoneEntered -> {
                        val newNumber = state.newPhone
                        (analytics as AnalyticsTrackerImpl).trackAttribute(
                            action = PaymentAction.CHANGE,
                            name = LinkTarget.PHONE,
                            value = newNumber,
                        )
                        // postValue is used because this runs on an IO thread; if several numbers
                        // arrive before the main thread dispatches, observers see only the latest.
                        phoneNumberLive.postValue(newNumber)
                    }

                    else -> Unit
                }
            }
        }
    }
}
