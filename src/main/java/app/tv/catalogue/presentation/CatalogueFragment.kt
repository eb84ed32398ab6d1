/*
 * Shows a collection's content as a focusable three-column TV grid driven by CatalogueViewModel.
 * onAttach builds the view model from the catalogue scope's factory and hands it the id, type,
 * alias and title read from the argument bundle. onViewCreated then builds the grid's
 * layout-manager chain, adapter delegates and spacing, and subscribes observer objects to four
 * LiveData streams. While the fragment is resumed, a pre-draw listener keeps the title's offset in
 * step with the grid's scroll. Back presses, the back button and the error retry action all go to
 * the view model.
 */
package app.tv.catalogue.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableGridLayoutManager
import app.fragment.args.BundleArgumentDelegate
import app.recycler.pagination.ThresholdScrollListener
import app.recycler.decor.GridSpacingDecorator
import app.recycler.prefetch.CellDelegatesManager
import app.di.AppScopes
import app.availability.ui.resources.AvailabilityStickerResources
import app.ui.error.api.ErrorAction
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createRowAdapters
import app.tv.recycler.delegates.cards.SportCollectionDelegate
import app.tv.recycler.delegates.cards.SportGameDelegate
import app.tv.recycler.delegates.cards.SportLiveEventDelegate
import app.tv.recycler.delegates.cards.SportProgramDelegate
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.FocusFallbackWrapper
import ui.recycler.focus.SmoothScrollWrapper
import kotlinx.android.synthetic.main.fragment_catalogue_content.*
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers.FocusStateSaverLayoutManager
import tv.fenvinor.androidtv.R
import unnamed.PagingCheckLambda
import java.io.Serializable
import kotlin.reflect.KProperty
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Фрагмент с детальной страницей коллекции
 */
public class CatalogueFragment : BaseFragment(R.layout.fragment_catalogue_content), ErrorAction {

    companion object {
        const val ANIMATION_DURATION = 75L

        /**
         * The argument properties in the order CatalogueFragmentProvider fills them.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            CatalogueFragment::id, CatalogueFragment::title, CatalogueFragment::alias,
            CatalogueFragment::type, CatalogueFragment::isSearch, CatalogueFragment::showBackButton
        )

        /**
         * Exposes the private view model to outside callers; it throws
         * UninitializedPropertyAccessException if called before onAttach has assigned it.
         */
        @JvmStatic
        fun getViewModel(fragment: CatalogueFragment): CatalogueViewModel = fragment.viewModel
    }

    /**
     * Each argument pairs a read lambda and a write lambda keyed by the name passed in; the
     * delegates are public fields so code outside the class can reach them.
     */
    @JvmField val idDelegate = BundleArgumentDelegate<String?>(
        { name -> getString(name) },
        { name, value -> putString(name, value as String) }
    )
    private val id: String? by idDelegate
    @JvmField val nameDelegate = BundleArgumentDelegate<String?>(
        { name -> getString(name) },
        { name, value -> putString(name, value as String) }
    )
    private val title: String? by nameDelegate
    @JvmField val aliasDelegate = BundleArgumentDelegate<String?>(
        { name -> getString(name) },
        { name, value -> putString(name, value as String) }
    )
    private val alias: String? by aliasDelegate
    /**
     * The read casts to a non-null ElementType, so this argument must be present: a missing key
     * makes the read throw instead of yielding null.
     */
    @JvmField val typeDelegate = BundleArgumentDelegate<ElementType>(
        { name -> getSerializable(name) as ElementType },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private val type: ElementType by typeDelegate
    /**
     * Note the pairing: secondFlagDelegate backs isSearch and firstFlagDelegate backs
     * showBackButton. Bundle.getBoolean returns false for an absent key.
     */
    @JvmField val secondFlagDelegate = BundleArgumentDelegate<Boolean>(
        { name -> getBoolean(name) },
        { name, value -> putBoolean(name, value) }
    )
    private val isSearch: Boolean by secondFlagDelegate
    @JvmField val firstFlagDelegate = BundleArgumentDelegate<Boolean>(
        { name -> getBoolean(name) },
        { name, value -> putBoolean(name, value) }
    )
    private val showBackButton: Boolean by firstFlagDelegate

    /**
     * Resolved on first use, which needs an attached context; the value is in pixels.
     */
    private val titleHeightPx by lazy { requireContext().resources.getDimension(R.dimen.catalogue_title_height) }
    /** How far the title and back button move up once the grid scrolls past its first row. */
    val shiftClickPx = lazy { titleHeightPx }
    /**
     * Built once so that the same instance is added in onResume and removed in onPause; a new
     * instance on each call could not be removed.
     */
    private val titleTranslationPreDrawListener by lazy {
        ViewTreeObserver.OnPreDrawListener {
            // Shifts the title out of sight once the list has been scrolled
            val scrolled = catalogueRecycler.computeVerticalScrollOffset() > 0
            // The shift is all or nothing, not gradual: offset 0 gives 0f, while any offset of 1
            // or more gives -titleHeightPx (for example -48f for a 48px title).
            catalogueTitle.translationY = if (scrolled) -titleHeightPx else 0f
            // Returning true lets the current draw pass go ahead.
            true
        }
    }

    /**
     * Assigned in onAttach, so every later lifecycle callback can use it.
     */
    private lateinit var viewModel: CatalogueViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val scope = AppScopes.CATALOGUE_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(
            this,
            scope.getInstance(ViewModelProvider.Factory::class.java, null)
        )[CatalogueViewModel::class.java]

        // The arguments are read from the bundle at this point; type must be present or this call
        // throws.
        viewModel.attach(
            id,
            type,
            alias,
            title
        )
    }

    /**
     * Always returns true, so every back press reports as handled after the view model is told.
     */
    override fun handleUnhandledBack(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE also removes the button from layout. A click takes the same path as a hardware back
        // press.
        with(catalogueContentBackButton) {
            visibility = if (showBackButton) View.VISIBLE else View.GONE

            setOnClickListener {
                handleUnhandledBack()
            }
        }
        with(catalogueRecycler) {
            setRecycledViewPool(this@CatalogueFragment.getRecycledViewPool())
            // With no item animator, list updates are applied without change animations.
            itemAnimator = null

            val layoutManager = DecoratableGridLayoutManager(context, 3)

            // The chain runs from the grid through FocusFallbackWrapper,
            // CenteredSmoothScrollWrapper, ThresholdScrollListener and
            // FocusStateSaverLayoutManager. The outermost wrapper is then set back on the grid as
            // its delegate.
            val focusFallbackWrapper = FocusFallbackWrapper(
                focusOutOfRail = BackButtonFocusHandler(this@CatalogueFragment) as (Int) -> Boolean,
                wrappee = layoutManager
            )
            addKeyListener(focusFallbackWrapper)

            val scrollWrapper = CenteredSmoothScrollWrapper(
                context,
                scrollWhenRequestChildOnScreen = true,
                wrappee = focusFallbackWrapper,
                scrollStrategy = SmoothScrollWrapper.ScrollStrategy.Standard,
                centerOffset = 60
            )

            // The delegate is set before the grid is handed to the RecyclerView, so the grid
            // already has its chain when attached.
            layoutManager::delegate.set(
                FocusStateSaverLayoutManager(
                    ThresholdScrollListener(scrollWrapper, 6) {
                        // Posted so the load starts after the scroll callback returns, not while
                        // RecyclerView is still in the middle of a scroll.
                        // The catalogue's paging check asks for the next page only while the collection has more.
                        post { PagingCheckLambda(0, null, this@CatalogueFragment).invoke(it) }
                    }
                )
            )
            this.layoutManager = layoutManager

            // This reads back the 3 spans given above. HiddenTitleUpdater gets the same count, so
            // changing the column count in one place keeps both in step.
            val spanCount = (this.layoutManager as DecoratableGridLayoutManager).spanCount
            // These casts to function types throw ClassCastException unless the classes implement
            // those function interfaces.
            val itemClickListener = ItemSelectionHandler(viewModel) as (Any) -> Unit
            val spanSizeProvider = HiddenTitleUpdater(spanCount, this@CatalogueFragment) as (Boolean, Int) -> Unit
            val availabilityStickerResources = AppScopes.UI_SCOPE.getScope()
                .getInstance(AvailabilityStickerResources::class.java, null)

            // The row adapters returned by createRowAdapters are spread in ahead of the four sport
            // card delegates. Every delegate shares the same item click listener.
            adapter = com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter(
                CellDelegatesManager<List<Any>>(
                    *(createRowAdapters(itemClickListener, spanSizeProvider, availabilityStickerResources) as Array<AdapterDelegate<List<Any>>>),
                    SportCollectionDelegate(itemClickListener),
                    SportGameDelegate(itemClickListener),
                    SportLiveEventDelegate(itemClickListener),
                    SportProgramDelegate(itemClickListener)
                )
            )

            addItemDecoration(
                GridSpacingDecorator(
                    horizontalSpacing = this@CatalogueFragment.resources.getDimensionPixelSize(
                        R.dimen.grid_item_space_horizontal
                    ),
                    verticalSpacing = this@CatalogueFragment.resources.getDimensionPixelSize(
                        R.dimen.grid_item_space_vertical
                    )
                )
            )
        }

        // Binding to viewLifecycleOwner stops the observers when the view is destroyed. It also
        // stops them from stacking up when the view is recreated.
        viewModel.run {
            getCollectionsData().observe(
                viewLifecycleOwner,
                CatalogueListObserver(this@CatalogueFragment)
            )
            titleState.observe(
                viewLifecycleOwner,
                CatalogueTextObserver(catalogueTitle)
            )
            isLoading.observe(
                viewLifecycleOwner,
                CatalogueTitleOffsetObserver(this@CatalogueFragment)
            )
            collectionsState.observe(
                viewLifecycleOwner,
                CatalogueStateObserver(this@CatalogueFragment)
            )
        }
    }

    /**
     * The listener runs only while the fragment is resumed. Requesting focus puts D-pad input on
     * the grid each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        catalogueTitle.viewTreeObserver.addOnPreDrawListener(titleTranslationPreDrawListener)
        catalogueRecycler.requestFocus()
        viewModel.onResume()
    }

    override fun onPause() {
        // The listener is removed before super.onPause, which mirrors the order in onResume.
        catalogueTitle.viewTreeObserver.removeOnPreDrawListener(titleTranslationPreDrawListener)
        super.onPause()
    }

    /**
     * Retry from the error screen forces a fresh load of the collections.
     */
    override fun performAction() {
        viewModel.requestCollections(forceLoading = true)
    }
}
