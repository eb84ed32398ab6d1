/*
 * Maps each screen-state Resource onto the login buttons. Loading disables both buttons, while
 * success animates the change, re-enables them and focuses the new-user button. An error shows in
 * the service error view with a retry that calls back into the fragment's view model.
 */
package app.fte.loginvariants

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.ui.error.display.ErrorDisplayUtils.displayErrorWithView
import androidx.transition.TransitionManager
import ru.fenvinor.feature.fte.tv.viewbinding.databinding.FragmentLoginVariantsBinding

internal class LoginVariantsObserver<T>(
    private val fragment: LoginVariantsFragment,
    private val binding: FragmentLoginVariantsBinding
) : Observer<T> {

    override fun onChanged(observeResult: T) {
        // An error does not re-enable the buttons, and a value that is none of the three Resource
        // kinds leaves the screen unchanged.
        if (observeResult is Resource.Loading<*>) {
            binding.fteNewUserContinueButton.isEnabled = false
            binding.fteLoginContinueButton.isEnabled = false
        }
        if (observeResult is Resource.Success<*>) {
            TransitionManager.beginDelayedTransition(fragment.view as ViewGroup, null)
            binding.fteNewUserContinueButton.isEnabled = true
            binding.fteLoginContinueButton.isEnabled = true
            binding.fteNewUserContinueButton.requestFocus()
        }
        if (observeResult is Resource.Error<*>) {
            displayErrorWithView(
                fragment, observeResult.throwable,
                binding.fteLoginServiceError,
                {
                    fragment.viewModel.retry()
                }
            )
        }
    }
}
