/*
 * Registers a view model factory that looks its scope up through LandingConstants, binds
 * LandingViewModel to itself, and supplies LandingRepositoryImpl wherever a LandingContentSource
 * is requested.
 */
package app.landing.constants

import androidx.lifecycle.ViewModelProvider
import app.menu.repository.LandingContentSource
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.landing.tv.presentation.LandingViewModel
import ru.fenvinor.sdk.data.repository.LandingRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class LandingModule : Module() {

  init {
    bind<ViewModelProvider.Factory>().toInstance(ScopeViewModelFactory(LandingConstants::getLandingInternalScope))

    bind<LandingViewModel>()
    bind<LandingContentSource>().toClass<LandingRepositoryImpl>()
  }
}
