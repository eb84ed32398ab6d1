/*
 * Shows the platforms screen. On attach it gets its view model through the factory from the
 * internal FTE scope. On view creation it sends the view model's platforms state to a
 * PlatformsStateObserver, focuses the continue button and loads the background image. onAttach
 * must set viewModel before onViewCreated reads it.
 */
package app.fte.platforms

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.image.loader.loadImage
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.fte.tv.impl.presentation.platforms.PlatformsViewModel
import toothpick.Scope
import tv.fenvinor.androidtv.R

class PlatformsFragment : BaseFragment(R.layout.fragment_platforms) {

    companion object {}

    lateinit var viewModel: PlatformsViewModel
    private val viewBinding by viewBinding(PlatformsBindingFactory())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope: Scope = AppScopes.FTE_INTERNAL_SCOPE.getScope()
        // ViewModelProvider caches the instance in this fragment's store, so the scope's factory
        // builds it only when none exists yet.
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(PlatformsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observation is tied to viewLifecycleOwner, so updates stop once the view is
        // destroyed.
        viewModel.platforms.observe(
            viewLifecycleOwner,
            PlatformsStateObserver(
                binding = viewBinding,
                fragment = this,
                rootView = view,
            )
        )
        viewBinding.ftePlatformsContinueButton.run {
            // Giving the continue button focus makes it the first target of directional
            // navigation.
            requestFocus()
            setOnClickListener { viewModel.onContinueClick(view) }
        }
        viewBinding.ftePlatformsBackground
            .apply {
                loadImage(
                    viewModel.backgroundUrl,
                    null,
                    view.width,
                    view.height
                )
            }
    }
}
