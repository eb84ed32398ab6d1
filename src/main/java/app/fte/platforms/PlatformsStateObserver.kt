/*
 * Maps platforms states to the UI. Success shows the continue button. Error shows the failure in
 * the service-error view, with a retry that asks the view model to resolve the next fragment. Any
 * other state is ignored.
 */
package app.fte.platforms

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.feature.fte.tv.viewbinding.databinding.FragmentPlatformsBinding

internal class PlatformsStateObserver<T>(
    private val binding: FragmentPlatformsBinding,
    private val fragment: PlatformsFragment,
    rootView: View,
) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws a ClassCastException if the observed value is not a Resource.
        when (val state = t as Resource<*>) {
            is Resource.Success -> {
                binding.ftePlatformsContinueButton.isVisible = true
            }

            is Resource.Error -> {
                ErrorDisplayUtils.displayErrorWithView(
                    fragment,
                    state.throwable,
                    binding.ftePlatformsServiceError,
                    { fragment.viewModel.resolveNextFragment() }
                )
            }

            else -> Unit
        }
    }
}
