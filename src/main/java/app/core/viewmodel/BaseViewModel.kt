package app.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.Resource
import app.view.extensions.completeState
import app.view.extensions.errorKeepingValue
import app.view.extensions.errorWithValue
import app.view.extensions.loadingState
import app.view.extensions.loadingWithValue
import app.view.extensions.postError
import app.view.extensions.successWithValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines launched here run on the IO dispatcher under a supervisor job, so one failing child
 * does not cancel its siblings. Their results reach the LiveData by postValue.
 */
abstract class BaseViewModel : ViewModel(), CoroutineScope {

    val trigger: MutableLiveData<Unit> = MutableLiveData(Unit)

    /**
     * Built lazily on first launch; onCleared then cancels every job started by this view model.
     */
    private val scope: CoroutineContext by lazy { SupervisorJob() + Dispatchers.IO }

    override val coroutineContext: CoroutineContext get() = scope

    override fun onCleared() = coroutineContext.cancel()

    /**
     * Called by the screen each time it starts (see CollectionListFragment.onStart); a view model
     * that refreshes or resumes work on return to its screen overrides this.
     */
    open fun onStart() {}

    fun <T> Flow<T>.dispatchTo(
        liveData: MutableLiveData<Resource<T>>
    ): Job {
        // Keep the current data while loading
        liveData.loadingWithValue(liveData.value?.data)
        return launch {
            // Errors keep the last data so the screen can still show it; each emitted value
            // replaces the data with a success.
            this@dispatchTo.catch { throwable -> liveData.postError(throwable) }
                .collect { value -> liveData.postValue(Resource.Success(value)) }
        }
    }

    /**
     * Without a distinct JVM name this overload would clash with the Resource one, since both
     * erase to MutableLiveData.
     */
    @JvmName("dispatchToEvent")
    fun <T> Flow<T>.dispatchTo(
        liveData: MutableLiveData<LiveEvent>
    ): Job {
        liveData.loadingState()
        return launch {
            // postValue is used because this catch may run off the main thread.
            this@dispatchTo.catch { throwable -> liveData.postValue(LiveEvent.ErrorEvent(throwable)) }
                .collect { liveData.postValue(LiveEvent.ClearEvent) }
        }
    }

    /**
     * Runs a single suspend call; any throwable, including cancellation, ends up as an error state
     * on the LiveData.
     */
    fun <T> dispatchFrom(
        liveData: MutableLiveData<Resource<T>>,
        action: suspend () -> T
    ): Job = launch {
        try {
            liveData.postValue(Resource.Success(action()))
        } catch (throwable: Throwable) {
            liveData.postError(throwable)
        }
    }

    /**
     * Sets the same Unit again so observers of trigger fire even though the value is unchanged.
     * Posted, as the view model's coroutines call it from their IO scope.
     */
    fun refresh() {
        trigger.postValue(Unit)
    }

}
