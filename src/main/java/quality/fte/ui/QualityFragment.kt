/*
 * Shows the first-time quality screen. onAttach takes a ViewModelProvider.Factory from the
 * internal FTE scope and gets QualityViewModel from it. onViewCreated then uses that view model
 * for the continue button's action and the background image URL. This order matters, because
 * viewModel is lateinit and is set only in onAttach.
 */
package quality.fte.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.image.loader.loadImageWithTransformations
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.fte.tv.impl.presentation.qualty.QualityViewModel
import ru.fenvinor.feature.fte.tv.viewbinding.databinding.FragmentQualityBinding
import tv.fenvinor.androidtv.R

class QualityFragment : BaseFragment(R.layout.fragment_quality) {

    private val viewBinding by viewBinding(FragmentQualityBinding::bind)

    private lateinit var viewModel: QualityViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val ftScope = AppScopes.FTE_INTERNAL_SCOPE.getScope()
        val viewModelFactory = ftScope.getInstance(ViewModelProvider.Factory::class.java)
        viewModel = ViewModelProvider(this, viewModelFactory).get(QualityViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Queues a relayout of the root for after the current message. It is skipped if the
            // fragment is no longer added by the time it runs.
            view.post {
                if (isAdded) {
                    root.requestLayout()
                }
            }
            fteQualityContinueButton.requestFocus()
            fteQualityContinueButton.setOnClickListener {
                viewModel.completeFte()
            }
            // The width and height are read at this point in onViewCreated, before the posted
            // relayout has run.
            fteQualityBackground.loadImageWithTransformations(
                url = viewModel.backgroundUrl,
                width = view.width,
                height = view.height,
            )
        }
    }

    companion object
}
