package app.fte.offer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppScopes
import app.fte.tv.databinding.FteOffersBinding
import app.recycler.decor.DirectedOffsetItemsDecorator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel
import tv.fenvinor.androidtv.R
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper

/**
 * Horizontal list of special offers with skip and promocode actions; the background follows the
 * focused offer.
 */
class SpecialOffersFragment : BaseFragment(R.layout.fragment_special_offers) {

    private val viewBinding by viewBinding { fragment: Fragment -> FteOffersBinding.bind(fragment.requireView()) }
    private lateinit var viewModel: SpecialOffersViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model factory comes from the FTE internal scope, so the scope is opened before
        // the view model is requested in onAttach.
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
            // The 400dp side offsets pad the first and last cards so the centred scroller can
            // bring edge cards to the middle.
            val offsetBetween = resources.getDimensionPixelSize(R.dimen.dp16)
            val siteOffset = resources.getDimensionPixelSize(R.dimen.dp400)
            addItemDecoration(DirectedOffsetItemsDecorator(false, offsetBetween, siteOffset, siteOffset))
        }

        // Both observers are tied to the view lifecycle, so they stop before the binding they hold
        // goes away.
        viewModel.offersState.observe(viewLifecycleOwner, OffersStateObserver(this, binding))
        viewModel.selectedOffer.observe(viewLifecycleOwner, BackgroundObserver(this, binding))

        // Skip and promocode both go through the same actions facade; only promocode carries a
        // webview deep link that closes when focus leaves it.
        binding.fteSkipToAppButton.setOnClickListener {
            viewModel.fteActionsFacade.onFteActionClicked(FteActionButtonClicked.ClickedButtonType.SkipToApp)
        }

        binding.ftePromocodeButton.setOnClickListener {
            viewModel.fteActionsFacade.onFteActionClicked(
                FteActionButtonClicked.ClickedButtonType.ActivatePromocode,
                buttonDeepLink = DeepLink.Webview(
                    link = BuildConfig.PROMOCODE_URL,
                    isWithHeader = true,
                    closeWithFocusExit = true
                )
            )
        }
    }

    private fun setupLayoutManager(): RecyclerView.LayoutManager =
        DecoratableLinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL
        ).apply {
            // Installs a centring smooth scroller so the focused card scrolls to the middle of the
            // row.
            this::delegate.set(
                CenteredSmoothScrollWrapper(
                    requireContext(),
                    true,
                    this,
                    SmoothScrollWrapper.ScrollStrategy.Standard
                )
            )
        }

    private fun setupAdapter() = ListDelegationAdapter(
        OffersAdapterDelegate(
            onItemClicked = onOfferClicked(),
            onItemFocusChanged = onItemFocusChanged()
        )
    )

    private fun onOfferClicked(): (UiFteOffer) -> Unit {
        return {
            viewModel.fteActionsFacade.onFteActionClicked(
                FteActionButtonClicked.ClickedButtonType.Other,
                it.kind,
                it.subscription
            )
        }
    }

    /**
     * Focus gain selects the offer at that position, which drives the background; focus loss
     * unselects it.
     */
    private fun onItemFocusChanged(): (Boolean, Int) -> Unit {
        return { focused, position ->
            when (focused) {
                true -> viewModel.selectOffer(position)
                false -> viewModel.unselectOffer(position)
            }
        }
    }

    /**
     * The cast holds only because the adapter is always set in onViewCreated before observers run.
     */
    internal fun getOffersAdapter() = (viewBinding.fteOffersRecyclerView.adapter as ListDelegationAdapter<List<UiFteOffer>>)

    internal fun requireViewModel(): SpecialOffersViewModel = viewModel

    private companion object
}
