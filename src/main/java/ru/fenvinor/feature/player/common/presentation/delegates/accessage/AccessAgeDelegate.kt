/*
 * Shows an age-rating popup state for an element for a fixed time and then hides it, publishing
 * both states through LiveData. scope is lateinit and must be assigned before showAccessAge, or
 * the call throws. Each call cancels the previous job, so only the latest element's timer runs.
 */
package ru.fenvinor.feature.player.common.presentation.delegates.accessage

import androidx.lifecycle.MutableLiveData
import player.accessage.AccessAgeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.usecase.GetAccessAgeUseCase
import toothpick.InjectConstructor

@InjectConstructor
class AccessAgeDelegate(
    private val getAccessAgeUseCase: GetAccessAgeUseCase,
) {

    val accessAgeState: MutableLiveData<AccessAgeItem> = MutableLiveData()
    lateinit var scope: CoroutineScope

    private var accessAgeJob: Job? = null

    fun showAccessAge(elementId: String) {
        accessAgeJob?.cancel()
        // Runs on Main because LiveData.value may only be set from the main thread.
        accessAgeJob = scope.launch(Dispatchers.Main) {
            val accessAge = getAccessAgeUseCase(elementId)
            accessAgeState.value = AccessAgeItem(accessAge, visible = true)
            // The visible item stays up for 8000 ms unless a newer call cancels this job. In that
            // case the newer item replaces it, and the old hide step never runs.
            delay(AccessAgeDelegate.AGE_POPUP_DELAY)
            if (isActive) {
                accessAgeState.value = AccessAgeItem(accessAge, visible = false)
            }
        }
    }

    companion object {
        const val AGE_POPUP_DELAY = 8000L
    }
}
