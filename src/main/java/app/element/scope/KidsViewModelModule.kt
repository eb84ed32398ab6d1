/*
 * Registers a view model factory that resolves through ScopeHolder's scope, and binds
 * KidsViewModel to itself so the scope can create it.
 */
package app.element.scope

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.kids.tv.impl.presentation.KidsViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class KidsViewModelModule : Module() {

  init {
    bind<ViewModelProvider.Factory>().toInstance(ScopeViewModelFactory(ScopeHolder.instance::getScope))
    bind<KidsViewModel>()
  }
}
