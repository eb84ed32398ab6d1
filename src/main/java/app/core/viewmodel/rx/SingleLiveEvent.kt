/*
 * Every setValue or postValue raises a pending flag, and the wrapping observer forwards a change
 * only while that flag is up, clearing it as it does.
 */
package app.core.viewmodel.rx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each set value to observers only once
open class SingleLiveEvent<T : Any?> : MutableLiveData<T>() {

    /**
     * With several observers, only the first to win compareAndSet receives the value; the rest
     * skip it.
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(
            owner,
            Observer { t: T ->
                if (pending.compareAndSet(true, false)) observer.onChanged(t)
            }
        )
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }
}
