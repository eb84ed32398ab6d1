/*
 * Handles a click on a landing action. It consumes the landing's notification through the
 * repository and posts the error message when the flow fails. On each emitted value, it runs the
 * action on the main thread. landingModel must be assigned before onActionClick runs, or the
 * lateinit read throws UninitializedPropertyAccessException. loadingState is called on
 * progressLiveData at the start and again on failure or emission.
 */
package ru.fenvinor.feature.landing.tv.presentation

import androidx.lifecycle.MutableLiveData
import app.image.loader.wrapErrors
import app.feature.api.trailer.TrailerMarker
import app.landing.presentation.LandingActionHandler
import ui.landing.LandingAction
import ui.landing.LandingModel
import app.menu.repository.LandingContentSource
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.view.extensions.loadingState
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
class LandingViewModel(
    private val landingRepository: LandingContentSource,
    val landingFeatureDependencies: TrailerMarker,
    private val allErrorConverter: AllErrorConverter,
) : BaseViewModel() {

    lateinit var landingModel: LandingModel

    val messageLiveData = MutableLiveData<String>()

    val progressLiveData = MutableLiveData<LiveEvent>()

    /**
     * Returns the launched Job so the caller can cancel the pending request.
     */
    fun onActionClick(action: LandingAction): Job = launch {
        progressLiveData.loadingState()

        landingRepository.consumeNotification(landingModel.notificationId)
            .wrapErrors(converter = allErrorConverter)
            .catch { throwable ->
                progressLiveData.loadingState()
                // postValue is used because this block may not run on the main thread.
                messageLiveData.postValue(throwable.message)
            }.collect {
                progressLiveData.loadingState()

                // The action is handled on the main thread
                withContext(Dispatchers.Main) {
                    // A new handler is created for each emitted value, built from the injected
                    // dependencies.
                    LandingActionHandler(
                        landingFeatureDependencies
                    ).handleAction(
                        action
                    )
                }
            }
    }
}
