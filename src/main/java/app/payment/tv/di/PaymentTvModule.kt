/*
 * A Toothpick module for the movies internal scope. It supplies a view-model factory backed by
 * that scope and binds MoviesViewModel to itself, so that Toothpick constructs it.
 */
package app.payment.tv.di

import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.movies.tv.impl.presentation.MoviesViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class PaymentTvModule : Module() {

    init {
        bind<ViewModelProvider.Factory>()
            .toInstance(ScopeViewModelFactory(AppScopes.MOVIES_INTERNAL_SCOPE::getScope))
        bind<MoviesViewModel>()
    }
}
