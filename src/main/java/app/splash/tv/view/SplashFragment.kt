/*
 * Shows the splash screen and routes its errors and back presses through the splash view model.
 * onAttach gets the view model through the factory bound in the internal splash scope.
 * onViewCreated then reacts to each state outcome, toggling the error view and showing error
 * details with a retry action.
 */
package app.splash.tv.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.image.loader.isNetworkOutcomeError
import app.splash.model.SplashFlowImpl
import app.splash.tv.scope.SplashScopeHolder
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.splash.common.SplashViewModel
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import toothpick.Scope
import tv.fenvinor.androidtv.R

class SplashFragment : BaseFragment(R.layout.fragment_splash) {
    private lateinit var viewModel: SplashViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Taken under the lock SplashFeature holds while opening this scope.
        val scope: Scope = synchronized(SplashScopeHolder.INSTANCE) {
            AppScopes.SPLASH_INTERNAL_SCOPE.getScope()
        }
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(SplashViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stateLiveData.observe(viewLifecycleOwner) { outcome ->
            val splashError = requireView().findViewById<ServiceErrorView>(R.id.splashServiceError)

            val networkError = outcome.isNetworkOutcomeError()

            // Shown only for network errors; other outcomes hide it.
            splashError.isVisible = networkError

            if (outcome is LiveEvent.ErrorEvent) {
                val errorView = requireView().findViewById<ServiceErrorView>(R.id.splashServiceError)
                // Runs for every error event, network or not, with a retry bound to the view
                // model.
                ErrorDisplayUtils.displayErrorWithView(
                    this@SplashFragment,
                    outcome.throwable,
                    errorView,
                    SplashRetryAction(viewModel)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleUnhandledBack(): Boolean {
        // While a loading stage is active, back ends the session
        if (viewModel.loadStage != null) {
            (viewModel.dependencies as SplashFlowImpl).sessionLazy.get().back()
        }
        // Always consumes back, whether or not a loading stage exists.
        return true
    }

    companion object
}
