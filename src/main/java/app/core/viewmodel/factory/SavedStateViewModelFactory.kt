/*
 * Supplies ViewModels with the SavedStateHandle that the AndroidX base class restores for the
 * owner, and leaves their construction to the wrapped ViewModelFactory.
 */
package app.core.viewmodel.factory

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateViewModelFactory<out TViewModel : ViewModel>(
    owner: SavedStateRegistryOwner,
    private val viewModelFactory: ViewModelFactory<TViewModel>,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T {
        // key and modelClass are not read; the result is whatever the wrapped factory builds, cast
        // to T.
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(handle) as T
    }
}
