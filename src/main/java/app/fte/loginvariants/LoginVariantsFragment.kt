/*
 * Shows the login-choice screen. On attach the fragment takes its view model from the internal
 * feature scope, forwards the two continue buttons to it and passes its screen state to
 * LoginVariantsObserver, which toggles the buttons and reports errors.
 */
package app.fte.loginvariants

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.image.loader.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel
import ru.fenvinor.feature.fte.tv.viewbinding.databinding.FragmentLoginVariantsBinding
import tv.fenvinor.androidtv.R

internal class LoginVariantsFragment : BaseFragment(R.layout.fragment_login_variants) {

    private val viewBinding by viewBinding(FragmentLoginVariantsBinding::bind)

    lateinit var viewModel: LoginVariantsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is resolved on attach, so FTE_INTERNAL_SCOPE must already be open;
        // LoginVariantsObserver also reads this field to retry.
        val scope = AppScopes.FTE_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(
            this,
            scope.getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(LoginVariantsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        viewModel.screenState
            .observe(viewLifecycleOwner, LoginVariantsObserver(this, binding))
        binding.apply {
            fteNewUserContinueButton.setOnClickListener {
                viewModel.continueAsNewUser()
            }
            fteLoginContinueButton.setOnClickListener {
                viewModel.continueWithLogin()
            }
            // The background URL is read once here rather than observed, and the image is sized to
            // the view's width and height at this point.
            fteLoginBackground.loadImage(
                viewModel.backgroundUrl.value,
                null,
                view.width,
                view.height
            )
        }
    }

    companion object
}
