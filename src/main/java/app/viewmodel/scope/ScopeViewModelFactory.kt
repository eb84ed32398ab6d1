/*
 * Resolves each requested ViewModel from a Toothpick scope, calling scopeFactory anew on every
 * create.
 */
package app.viewmodel.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import toothpick.Scope

class ScopeViewModelFactory(
    private val scopeFactory: () -> Scope,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scopeFactory().getInstance(modelClass)
    }
}
