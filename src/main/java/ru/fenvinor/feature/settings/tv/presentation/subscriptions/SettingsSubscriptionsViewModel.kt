/*
 * Exposes a lazily built list of converted subscription rows for a TV settings screen and keeps it
 * current. Each `trigger` emission switches the exposed LiveData to a fresh MutableLiveData, which
 * loadSubscriptionsInto fills from the interactor's subscriptions, converted through
 * SubscriptionsFlow. Two coroutines started at construction call refresh: one on every navigation
 * event, and one when the set of active subscription ids changes. Reloads and the auto-renew
 * toggle reuse loadSubscriptionsInto on the current holder, passing whether it already carries
 * data.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveAction
import app.core.viewmodel.rx.Resource
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.view.extensions.errorKeepingValue
import x0.a.r.b.g.usersubscriptions.UserSubscriptionsFlow
import subscription.model.Subscription
import app.image.loader.wrapErrors as mapErrors
import app.image.loader.wrapErrors
import ui.subscription.UiUserSubscription
import app.view.extensions.switchMapLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.sdk.domain.usecase.settings.SettingsSubscriptionsInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@SuppressLint("StaticFieldLeak")
@InjectConstructor
class SettingsSubscriptionsViewModel(
    private val settingsSubscriptionsInteractor: SettingsSubscriptionsInteractor,
    val dependencies: FeatureComponent,
    val userSubscriptionConverter: UiUserSubscriptionConverter,
    private val allErrorConverter: AllErrorConverter,
) : BaseViewModel() {

    /**
     * Active subscription ids seen last by the observer in init. It stays null until the first
     * emission, which is only recorded and never causes a refresh.
     */
    private var subscriptionNames: Set<String>? = null
    /**
     * Built on the first read of liveData. The cast relies on switchMapLiveData returning a
     * MutableLiveData, and every trigger emission hands results to a new holder.
     */
    private val liveDataLazy = lazy<MutableLiveData<Resource<List<UiUserSubscription>>>> {
        trigger
            .switchMapLiveData { MutableLiveData<Resource<List<UiUserSubscription>>>().also { loadSubscriptionsInto(it, false) } } as MutableLiveData<Resource<List<UiUserSubscription>>>
    }

    val liveData: MutableLiveData<Resource<List<UiUserSubscription>>>
        get() = liveDataLazy.value

    val reloadErrorFlow: LiveAction<Unit> = LiveAction(::reloadOSubscriptionsError)

    /**
     * The cast to SettingsFeature is needed for getNavigationApi, and each value the navigation
     * flow emits refreshes the list.
     */
    init {
        launch {
            (dependencies as SettingsFeature)
                .getNavigationApi()
                .flow()
                .collect { refresh() }
        }
        launch {
            // Errors are converted and then swallowed by catch, so a failure ends this observer
            // silently instead of surfacing in liveData.
            settingsSubscriptionsInteractor.observeUserActiveSubscriptions
                .observeActiveSubscriptions()
                .mapErrors(allErrorConverter)
                .catch { }
                .collect {
                    // Changes are compared as id sets, so order and duplicates are ignored. For
                    // example, {a,b} then {b,a} causes no refresh, while {a} then {a,c} stores the
                    // new set and refreshes.
                    val currentSubscriptionNames = it.mapTo(mutableSetOf(), Subscription::id)
                    val lastNames = subscriptionNames
                    when {
                        lastNames == null -> subscriptionNames = currentSubscriptionNames
                        currentSubscriptionNames != lastNames -> {
                            subscriptionNames = currentSubscriptionNames
                            refresh()
                        }
                    }
                }
        }
    }

    private fun reloadOSubscriptionsError() {
        // This does nothing unless the current value is Resource.Error, so the action cannot
        // restart a load over shown content.
        if (liveData.value is Resource.Error) reloadSubscriptions()
    }

    /**
     * A new SubscriptionsFlow is built per call and dispatched into the given holder. hasContent
     * goes to wrapErrors with the error converter.
     */
    fun loadSubscriptionsInto(liveData: MutableLiveData<Resource<List<UiUserSubscription>>>, hasContent: Boolean) {
        SubscriptionsFlow(UserSubscriptionsFlow(settingsSubscriptionsInteractor.getUserSubscriptions(), settingsSubscriptionsInteractor.getUserSubscriptions), this)
            .wrapErrors(allErrorConverter, hasContent)
            .dispatchTo(liveData)
    }

    fun reloadSubscriptions() {
        // The property is read once so the same holder is inspected and then filled. hasContent is
        // true when its current value has non-null data.
        val liveData = liveData
        val value = liveData.value
        loadSubscriptionsInto(liveData, value?.data != null)
    }

    /**
     * Asks for the opposite of the row's current auto-renew state; the list is reloaded once the
     * server answered, a failure is shown over the list that is already there.
     */
    fun toggleSubscriptionAutoRenew(subscriptionId: String, autoRenew: Boolean) {
        // Both the failure and the success callbacks switch to Dispatchers.Main before touching
        // liveData.
        launch {
            settingsSubscriptionsInteractor.toggleSubscriptionRenewUseCase(subscriptionId, !autoRenew)
                .mapErrors(allErrorConverter)
                .catch { withContext(Dispatchers.Main) { liveData.errorKeepingValue(it) } }
                .collect { withContext(Dispatchers.Main) { reloadSubscriptions() } }
        }
    }

    /** The upgrade button leads to the subscriptions screen, as the screen's select button does. */
    fun refreshSettings() = (dependencies as SettingsFeature).refreshSettings()
}
