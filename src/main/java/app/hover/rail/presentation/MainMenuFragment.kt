/*
 * Specializes the hover movies screen. Its view model is built by a factory taken from
 * MOVIES_INTERNAL_SCOPE. A lazily built CellDelegatesManager combines ten cell delegates, sends
 * their clicks to handlers on that view model, and fills its sticker-based rows with resources
 * from UI_SCOPE. A companion set shared by every fragment instance tracks view models weakly, so
 * each one starts observeCollection at most once.
 */
package app.hover.rail.presentation

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import app.di.AppScopes
import app.hover.cell.ItemHoverFactory
import app.hover.cell.StickerHoverFactory
import app.hover.rail.cell.delegate.BannerRowFactory
import app.hover.rail.cell.delegate.CardRowFactory
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import app.rail.cell.delegates.first.FirstCellDelegateFactory
import app.rail.cell.delegates.first.SecondCellDelegateFactory
import app.rail.cell.delegates.second.ThirdCellDelegateFactory
import app.rail.cell.delegates.third.FifthCellDelegateFactory
import app.rail.cell.delegates.third.FourthCellDelegateFactory
import app.hover.rail.cell.delegate.TileRowFactory
import app.recycler.prefetch.CellDelegatesManager
import hover.movies.view.HoverMoviesFragment
import hover.movies.viewmodel.viewModel
import ru.fenvinor.feature.movies.tv.hover.impl.presentation.viewmodel.HoverMainMoviesViewModelFactory
import toothpick.ktp.extension.getInstance
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap

class MainMenuFragment: HoverMoviesFragment() {
    /**
     * This is created on first access, and building adapters also forces it because the delegates
     * take bound references to its handlers.
     */
    override val viewModel by lazy {
        viewModel<HoverMoviesViewModel>(
            AppScopes.MOVIES_INTERNAL_SCOPE.getScope().getInstance<HoverMainMoviesViewModelFactory>()
        ).also {
            // A view model kept from an earlier fragment already observes its collection.
            if (observedViewModels.add(it)) {
                // Set.add returns true only for an instance not yet present, so this runs once per
                // view model.
                it.launch { it.observeCollection() }
            }
        }
    }

    private val adapters by lazy {
        // The first delegate sends clicks to the fragment's onItemClicked and the others send them
        // to view model handlers. Every delegate except the third also receives
        // onItemFocusChanged.
        CellDelegatesManager(
            FirstCellDelegateFactory.createDelegate(onItemClicked, onItemFocusChanged),
            SecondCellDelegateFactory.createDelegate(viewModel::onSecondCellItemClicked, onItemFocusChanged),
            ThirdCellDelegateFactory.createDelegate(),
            FourthCellDelegateFactory.createDelegate(onItemFocusChanged, viewModel::onFourthCellItemClicked),
            FifthCellDelegateFactory.createDelegate(onItemFocusChanged, viewModel::onFifthCellItemClicked),
            TileRowFactory.createTileRow(stickerResources, onItemFocusChanged, viewModel::onHoverTileItemClicked),
            CardRowFactory.createCardRow(stickerResources, onItemFocusChanged, viewModel::onHoverCardItemClicked),
            BannerRowFactory.createBannerRow(stickerResources, onItemFocusChanged, viewModel::onHoverBannerItemClicked),
            ItemHoverFactory.create(onItemFocusChanged, viewModel::onItemClicked),
            StickerHoverFactory.create(stickerResources, onItemFocusChanged, viewModel::onHoverStickerItemClicked)
        ) as CellDelegatesManager<List<ContentItem>>
    }

    /**
     * Returns the single lazily built manager, so every read gets the same instance.
     */
    override val itemsFlow: CellDelegatesManager<List<ContentItem>> get() = adapters

    /**
     * This is a getter, so each read asks UI_SCOPE again, and building adapters reads it four
     * times.
     */
    private val stickerResources: AvailabilityStickerResources
        get() = AppScopes.UI_SCOPE.getScope().getInstance()

    companion object {
        // Weak keys let a view model leave the set once nothing else holds it. The synchronized
        // wrapper covers add calls made from different threads.
        private val observedViewModels: MutableSet<HoverMoviesViewModel> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    }
}
