package app.core.viewmodel.rx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs every action in parallel while the LiveData has active observers and cancels them all when
 * it goes inactive.
 */
class LiveAction<T>(private vararg val actions: suspend () -> Unit) : LiveData<T>(), CoroutineScope {

    // Keeps the LiveData active without reacting to values
    private object IgnoringObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {}
    }

    private val scope: CoroutineContext by lazy { SupervisorJob() + Dispatchers.IO }

    override val coroutineContext: CoroutineContext
        get() = scope

    /**
     * Each activation relaunches all actions, so they must tolerate being run repeatedly.
     */
    override fun onActive() = restart()

    /**
     * Only the running actions are cancelled, so the SupervisorJob stays usable and later
     * launches from this scope start again on the next active phase.
     */
    override fun onInactive() = cancel()

    fun cancel() = coroutineContext.cancelChildren()

    /**
     * Observing with a no-op observer ties the actions to the owner's lifecycle without consuming
     * values.
     */
    fun observe(owner: LifecycleOwner) = observe(owner, IgnoringObserver)

    fun restart() {
        actions.forEach { action -> launch { action.invoke() } }
    }
}
