/*
 * Gives the hover movies screen its kids variant. The view model comes from the
 * HoverKidsViewModelFactory in the internal kids scope, wrapped in a saved-state factory. The cell
 * delegate manager is built from row, hover and cell factories that report clicks and focus
 * changes back to the fragment and view model. Both properties are lazy and read the internal kids
 * scope, which QualityFeatureHolder's init opens. A companion weak set, shared by every instance
 * of this fragment, records which view models already had observeCollection launched.
 */
package app.hover.rail.handlers

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.di.AppScopes
import app.hover.cell.ItemHoverFactory
import app.hover.cell.StickerHoverFactory
import app.hover.rail.cell.delegate.BannerRowFactory
import app.hover.rail.cell.delegate.CardRowFactory
import app.hover.rail.cell.delegate.TileRowFactory
import app.rail.cell.delegates.first.FirstCellDelegateFactory
import app.rail.cell.delegates.first.SecondCellDelegateFactory
import app.rail.cell.delegates.second.ThirdCellDelegateFactory
import app.recycler.prefetch.CellDelegatesManager
import hover.movies.view.HoverMoviesFragment
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import kotlinx.coroutines.launch
import ru.fenvinor.feature.kids.tv.hover.impl.presentation.viewmodel.HoverKidsViewModelFactory
import toothpick.ktp.extension.getInstance
import java.util.Collections
import java.util.WeakHashMap

class HoverKidsFragment : HoverMoviesFragment() {

    override val viewModel: HoverMoviesViewModel by lazy {
        val uiScope = AppScopes.KIDS_INTERNAL_SCOPE.getScope()
        val domainViewModelFactory = uiScope.getInstance<HoverKidsViewModelFactory>()
        val uiViewModelFactory = SavedStateViewModelFactory(
            owner = this,
            viewModelFactory = domainViewModelFactory
        )
        // ViewModelProvider may return an instance retained from an earlier fragment.
        // observeCollection is launched once per view model, by the first fragment that reads it.
        ViewModelProvider(this, uiViewModelFactory).get<HoverMoviesViewModel>().also {
            // Set.add returns true only for an instance not yet in the set, so a later fragment
            // that gets the same retained view model skips the launch.
            if (observedViewModels.add(it)) {
                it.launch { it.observeCollection() }
            }
        }
    }

    // Delegates for the rails and cells shown on the kids hover screen
    override val itemsFlow: CellDelegatesManager<List<ContentItem>> by lazy {
        // Every viewModel::onItemClicked reference reads the lazy viewModel, so building this
        // manager also creates the view model. FirstCellDelegateFactory gets the fragment's own
        // onItemClicked, while the other delegates send clicks straight to the view model. The
        // result is cast to CellDelegatesManager<List<ContentItem>> without a check.
        CellDelegatesManager(
            ThirdCellDelegateFactory.createDelegate(),
            TileRowFactory.createTileRow(
                resources = getHoverScope(),
                onItemFocusChanged = onItemFocusChanged,
                onItemClicked = viewModel::onItemClicked,
            ),
            CardRowFactory.createCardRow(
                resources = getHoverScope(),
                onItemFocusChanged = onItemFocusChanged,
                onItemClicked = viewModel::onItemClicked,
            ),
            BannerRowFactory.createBannerRow(
                resources = getHoverScope(),
                onItemFocusChanged = onItemFocusChanged,
                onItemClicked = viewModel::onItemClicked,
            ),
            ItemHoverFactory.create(
                onItemFocusChanged = onItemFocusChanged,
                onItemClicked = viewModel::onItemClicked,
            ),
            StickerHoverFactory.create(
                resources = getHoverScope(),
                onItemFocusChanged = onItemFocusChanged,
                onItemClicked = viewModel::onItemClicked,
            ),
            SecondCellDelegateFactory.createDelegate(
                onItemClicked = viewModel::onItemClicked,
                onItemFocusChanged = onItemFocusChanged
            ),
            FirstCellDelegateFactory.createDelegate(
                onItemClicked = onItemClicked,
                onItemFocusChanged = onItemFocusChanged
            ),
        ) as CellDelegatesManager<List<ContentItem>>
    }

    /**
     * Looks the resources up in the UI scope on each call, so each row factory above triggers a
     * separate lookup.
     */
    private fun getHoverScope(): AvailabilityStickerResources {
        return AppScopes.UI_SCOPE.getScope().getInstance<AvailabilityStickerResources>()
    }

    companion object {
        /**
         * WeakHashMap keys let an entry go once its view model is no longer strongly reachable.
         * The synchronized wrapper guards this static set, which all fragment instances share.
         */
        private val observedViewModels: MutableSet<HoverMoviesViewModel> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    }
}
