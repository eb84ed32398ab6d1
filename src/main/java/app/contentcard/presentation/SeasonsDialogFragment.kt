/*
 * Shows season panels from the parent fragment's ContentCardViewModel in a dimmed dialog at the
 * window's end edge. onAttach fetches the view model through a factory from the content-card
 * scope, which gives it the same instance as the parent. onCreateView styles the window, and
 * onViewCreated observes seasonPanels and rebuilds the list on each emission. A scroll listener
 * marks the title selected once the list leaves the top. Picking a panel runs its click action
 * through the view model and then closes the dialog.
 */
package app.contentcard.presentation

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.RailFocusWrapper
import ui.recycler.focus.SmoothScrollWrapper
import app.ui.rail.person.SeasonDialogDelegate
import ui.dialog.KeyHandlingDialogFragment
import app.di.AppScopes
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel
import tv.fenvinor.androidtv.R

class SeasonsDialogFragment : KeyHandlingDialogFragment() {

    private lateinit var viewModel: ContentCardViewModel
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The title is selected whenever the vertical offset is above zero, so it deselects
            // again at the top.
            requireView().findViewById<TextView>(R.id.dialogSeasonsTitle).isSelected = recyclerView.computeVerticalScrollOffset() > 0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Because the provider is keyed to requireParentFragment, this dialog has to be shown as a
        // child fragment.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            AppScopes.CONTENT_CARD_INTERNAL_SCOPE.scope().getInstance(ViewModelProvider.Factory::class.java, null)
        )[ContentCardViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.let { window ->
            window.setGravity(Gravity.END)
            // The width comes from the dp496 dimension and the height fills the window; gravity
            // END pins the dialog to the end edge.
            window.setLayout(resources.getDimensionPixelSize(R.dimen.dp496), ViewGroup.LayoutParams.MATCH_PARENT)

            val layoutParams = window.attributes
            // Dim strength comes from a fraction resource with base 1, and FLAG_DIM_BEHIND is
            // OR-ed into the existing flags so the dim takes effect.
            layoutParams.dimAmount = resources.getFraction(R.fraction.dialog_fade_alpha, 1, 1)
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        return inflater.inflate(R.layout.dialog_fragment_seasons, container, false)
    }

    override fun getTheme() = R.style.RightDialog

    override fun onDestroyView() {
        // Scroll listeners are cleared before super, while the view can still be reached.
        requireView().findViewById<RecyclerView>(R.id.dialogSeasonsRecycler).clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.seasonPanels.observe(viewLifecycleOwner) { panels ->
            if (panels.isEmpty()) {
                dismiss()
            } else {
                requireView().findViewById<RecyclerView>(R.id.dialogSeasonsRecycler).apply {
                    // Each non-empty emission builds a new adapter and layout manager.
                    adapter = ListDelegationAdapter(
                        SeasonDialogDelegate { panel ->
                            // The season's own action runs, then the panel closes.
                            viewModel.onButtonClick(panel.clickAction)
                            dismiss()
                        }
                    ).apply {
                        items = panels
                    }

                    val linearLayoutManager = DecoratableLinearLayoutManager(requireContext())
                    // A focus wrapper sits over a centered smooth scroller at 150 ms per inch,
                    // which wraps the linear manager. The wrapper handles keys and serves as the
                    // linear manager's delegate.
                    val wrappedLayoutManager = RailFocusWrapper(
                        CenteredSmoothScrollWrapper(
                            context = requireContext(),
                            scrollWhenRequestChildOnScreen = true,
                            wrappee = linearLayoutManager,
                            scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard,
                            smoothScrollMsPerInch = 150f
                        )
                    )
                    addKeyListener(wrappedLayoutManager)
                    linearLayoutManager.delegate = wrappedLayoutManager
                    layoutManager = linearLayoutManager

                    addOnScrollListener(scrollListener)
                }
            }
        }
    }

    companion object
}
