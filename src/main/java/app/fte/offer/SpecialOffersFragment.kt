/*
 * Hosts the special offers screen. onAttach gets SpecialOffersViewModel through the FTE internal
 * scope's factory. onViewCreated then wires a horizontal offer list, the state and selected-offer
 * observers, and the skip and promocode buttons. The observers and handlers receive the fragment
 * itself and call back into it through getOffersAdapter and requireViewModel.
 */
package app.fte.offer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppScopes
import app.fte.di.FteFlowController
import app.fte.tv.databinding.FteOffersBinding
import app.promocode.dialog.PromocodeDialog
import app.recycler.decor.DirectedOffsetItemsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

class SpecialOffersFragment : BaseFragment(R.layout.fragment_special_offers) {

    private val viewBinding by viewBinding { fragment: Fragment -> FteOffersBinding.bind(fragment.requireView()) }
    private lateinit var viewModel: SpecialOffersViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model must exist before onViewCreated uses it; ViewModelProvider returns the
        // same instance for this fragment across recreations of its view.
        val scope = AppScopes.FTE_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java))
            .get(SpecialOffersViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding
        binding.fteOffersRecyclerView.apply {
            adapter = setupAdapter()
            layoutManager = setupLayoutManager()
            // Cards are spaced by dp16, and dp400 is passed for both side offsets.
            val offsetBetween = resources.getDimensionPixelSize(R.dimen.dp16)
            val siteOffset = resources.getDimensionPixelSize(R.dimen.dp400)
            addItemDecoration(DirectedOffsetItemsDecorator(false, offsetBetween, siteOffset, siteOffset))
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not stacked up when it is recreated.
        viewModel.offersState.observe(viewLifecycleOwner, OffersStateObserver(this, binding))
        viewModel.selectedOffer.observe(viewLifecycleOwner, BackgroundObserver(this, binding))

        // Skip ends the first-time setup; promocode opens the promocode dialog over the offers.
        binding.fteSkipToAppButton.setOnClickListener {
            (viewModel.dependencies as FteFlowController).finishFte()
        }

        binding.ftePromocodeButton.setOnClickListener {
            PromocodeDialog().show(childFragmentManager)
        }
    }

    private fun setupLayoutManager(): RecyclerView.LayoutManager =
        DecoratableLinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL
        ).apply {
            // Replaces the layout manager's scrolling delegate with a CenteredSmoothScrollWrapper
            // built around this same manager.
            this::delegate.set(
                CenteredSmoothScrollWrapper(
                    requireContext(),
                    true,
                    this,
                    SmoothScrollWrapper.ScrollStrategy.Standard
                )
            )
        }

    /**
     * A single delegate handles every item, so the adapter holds only offer cards.
     */
    private fun setupAdapter() = ListDelegationAdapter(
        OffersAdapterDelegate(
            onItemClicked = onOfferClicked(),
            onItemFocusChanged = onItemFocusChanged()
        )
    )

    /**
     * The cast assumes OfferClickHandler is a (UiFteOffer) -> Unit; if it is not, it throws
     * ClassCastException on first use.
     */
    private fun onOfferClicked(): (UiFteOffer) -> Unit {
        @Suppress("UNCHECKED_CAST")
        return OfferClickHandler(this) as (UiFteOffer) -> Unit
    }

    /**
     * The same cast rule applies: OfferFocusHandler must accept the focus flag and the adapter
     * position.
     */
    private fun onItemFocusChanged(): (Boolean, Int) -> Unit {
        @Suppress("UNCHECKED_CAST")
        return OfferFocusHandler(this) as (Boolean, Int) -> Unit
    }

    /**
     * Works only while the view exists, since the binding calls requireView(); the cast relies on
     * the adapter set in onViewCreated.
     */
    internal fun getOffersAdapter() = (viewBinding.fteOffersRecyclerView.adapter as ListDelegationAdapter<List<UiFteOffer>>)

    /**
     * Calling this before onAttach throws UninitializedPropertyAccessException, because viewModel
     * is lateinit.
     */
    fun requireViewModel(): SpecialOffersViewModel = viewModel

    companion object
}
