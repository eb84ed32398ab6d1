/*
 * Runs the TV search screen: an on-screen keyboard, optional voice input and a vertical list of
 * result rails. Its view model comes from a factory in the internal search scope. View model
 * LiveData streams feed small observer classes that update the views, and the lifecycle callbacks
 * hide search and stop recognition. Activation state lives in the view model, so setSearchActive,
 * back handling and the focus strategy all read and write it there. Views are looked up by id on
 * each use rather than held in fields.
 */
package app.search.tv.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.EdgeMarginDecorator
import app.recycler.prefetch.CellDelegatesManager as DelegatesManager
import app.recycler.rail.row.RailRowData
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.rail.items.CatalogueElement.Cinema
import app.rail.items.CatalogueElement.Collection2 as Collection
import app.rail.items.CatalogueElement.Genre
import app.tv.rail.rows.SmallRowDelegate
import app.view.extensions.toContentCardArgs
import app.tv.rail.delegates.content.HoverRowItemFactoriesKt.createRowAdapters
import app.availability.ui.resources.AvailabilityStickerResources
import app.di.AppScopes
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ru.fenvinor.feature.search.tv.presentation.SearchViewModel
import ru.fenvinor.ui.common.views.FocusStrategyFrameLayout
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.RusEngKeyboardView
import app.ui.error.api.ErrorAction
import app.view.extensions.observe
import tv.fenvinor.androidtv.R

class SearchFragment : BaseFragment(R.layout.fragment_search), ErrorAction {

    /**
     * Tied to this fragment's ViewModelStore, so the same instance outlives view recreation; the
     * factory must already be bound in the internal search scope on first access.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this,
            AppScopes.SEARCH_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(SearchViewModel::class.java)
    }

    @JvmField var keyboardFocusPending = false

    /**
     * Cell types other than the three listed are tracked but not opened.
     */
    private val onItemClick: (CatalogueItemBase) -> Unit = { cell ->
        viewModel.onTrackSelected(cell)
        when (cell) {
            is Collection -> viewModel.navigation.openElement(
                cell.id,
                cell.type,
                cell.alias,
                cell.name,
                true,
            )
            is Genre -> viewModel.navigation.openElement(
                cell.id,
                cell.type,
                cell.alias,
                cell.name,
                true,
            )
            is Cinema -> {
                viewModel.navigation.openCinema(cell.toContentCardArgs())
            }
            else -> Unit
        }
    }

    /**
     * Checked once per fragment instance; it needs a context, so it can only be read after the
     * fragment is attached.
     */
    private val speechAvailable by lazy {
        SpeechRecognizer.isRecognitionAvailable(requireContext())
    }

    /**
     * Each voice text here and below falls back to the same inactive-voice string when no
     * recognition service is available.
     */
    val hint by lazy {
        if (speechAvailable) {
            getString(R.string.voice_hint)
        } else getString(R.string.voice_inactive_hint)
    }

    val deniedHint by lazy {
        if (speechAvailable) {
            getString(R.string.voice_off_hint)
        } else getString(R.string.voice_inactive_hint)
    }

    val recognitionPrompt by lazy {
        if (speechAvailable) {
            getString(R.string.voice_search_prompt)
        } else getString(R.string.voice_inactive_hint)
    }

    val recognitionHint by lazy {
        getString(R.string.voice_search_hint)
    }

    /** Offsets of the "not recognized" toast from the top end corner. */
    val toastOffsetX by lazy { resources.getDimensionPixelSize(R.dimen.search_toast_offset_x) }

    val toastOffsetY by lazy { resources.getDimensionPixelSize(R.dimen.search_toast_offset_y) }

    /**
     * Pulses the background between its own scale and 0.8 for 300 ms each way until cancelled. It
     * is pointed at the current view's background each time it starts.
     */
    val recognitionAnimator by lazy {
        // requireView() runs on first access, so the animator can only be created while a view
        // exists.
        ObjectAnimator.ofPropertyValuesHolder(
            requireView().findViewById<View>(R.id.searchRecognitionBackground),
            PropertyValuesHolder.ofFloat("scaleX", 0.8f),
            PropertyValuesHolder.ofFloat("scaleY", 0.8f)
        ).apply {
            duration = 300L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        }
    }

    /**
     * The status argument is ignored; only a true form state activates search, and false leaves
     * the current state as it is.
     */
    private val onVoiceStateChanged: (formActive: Boolean, status: Int) -> Unit = { formActive, _ ->
        if (formActive) {
            viewModel.isActivated = true
            viewModel.activateSearch(true)
        }
    }

    /**
     * Built on first use from the row adapter factories, which receive the click and voice
     * callbacks plus sticker resources from the UI scope; the returned array is spread into the
     * manager's varargs.
     */
    private val rowAdapter by lazy {
        DelegatesManager(
            *createRowAdapters(
                onItemClick,
                onVoiceStateChanged,
                AppScopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources::class.java, null)
            )
        )
    }

    /**
     * Looked up on each read. It is null when the view is gone, the recycler is missing or its
     * adapter is not a RailRowAdapter, and the cast does not check the generic arguments.
     */
    val railAdapter: RailRowAdapter<RailRowData<CatalogueItemBase>, CatalogueItemBase>?
        get() = view?.findViewById<RailsRecyclerView>(R.id.searchRecycler)?.adapter
                as? RailRowAdapter<RailRowData<CatalogueItemBase>, CatalogueItemBase>

    override fun performAction() {
        viewModel.trackError()
    }

    /**
     * Hides an open search, otherwise posts false to searchActive. postValue delivers on a later
     * main-thread pass, so that observer has not yet run when isActivated is read for the return
     * value.
     */
    override fun handleUnhandledBack(): Boolean {
        if(viewModel.searchState) {
            viewModel.setSearchHidden()
        } else viewModel.searchActive.postValue(false)
        return viewModel.isActivated
    }

    /**
     * Deactivating hides search before the flags are cleared. Activating with the container
     * visible clears the hint and moves focus to the keyboard. Any other case, such as activating
     * while the container is hidden, restores the hint only when the line is empty.
     */
    fun setSearchActive(value: Boolean) {
        requireView().findViewById<EditText>(R.id.searchLine).isSelected = value

        viewModel.let { model ->
            if (!value) model.setSearchHidden()

            model.isActivated = value
            model.activateSearch(value)

            if (value && requireView().findViewById<ConstraintLayout>(R.id.searchContainer).isVisible) {
                requireView().findViewById<EditText>(R.id.searchLine).hint = ""

                requireView().findViewById<RusEngKeyboardView>(R.id.searchKeyboard).requestFocus()
            } else {
                if (requireView().findViewById<EditText>(R.id.searchLine).text.isEmpty()) {
                    requireView().findViewById<EditText>(R.id.searchLine).hint = hint
                }
            }
        }
    }

    /**
     * Adds appendedData when append is true, otherwise drops the last character and ignores
     * appendedData: ("ca", true, "t") gives "cat", ("cat", false, _) gives "ca", and an empty
     * query stays empty.
     */
    fun updateQueryText(query: String, append: Boolean, appendedData: String): String {
        return if (append) {
            query + appendedData
        } else query.dropLast(1)
    }

    /**
     * Shows or hides the recognition overlay and switches the keyboard's voice mode; the lazy
     * animator may still target an earlier view's background, hence the retarget before start.
     */
    fun setRecognitionVisible(visible: Boolean) {
        requireView().findViewById<Group>(R.id.searchRecognitionGroup).isVisible = visible
        requireView().findViewById<RusEngKeyboardView>(R.id.searchKeyboard).voiceSearching = visible
        if (visible) {
            recognitionAnimator.setTarget(requireView().findViewById<View>(R.id.searchRecognitionBackground))
            recognitionAnimator.start()
        } else recognitionAnimator.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, // 1 - recognition
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only the first permission and result are checked. A denial, an empty result where
        // firstOrNull gives null, or any other request code does nothing.
        when (requestCode) {
            1 -> if (permissions.firstOrNull() == Manifest.permission.RECORD_AUDIO
                && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            ) {
                requireView().findViewById<EditText>(R.id.searchLine).text.clear()
                requireView().findViewById<EditText>(R.id.searchLine).hint = recognitionPrompt
                viewModel.recordVoiceQuery()
            }
        }
    }

    /**
     * Runs before super so the view still exists; its focus state is stored in the view model, or
     * false when no view is attached.
     */
    override fun onDestroyView() {
        viewModel.setSearchHidden()
        recognitionAnimator.cancel()
        viewModel.hadFocus = view?.hasFocus() ?: false
        super.onDestroyView()
    }

    /**
     * Leaving the screen hides search and stops the recognition overlay and pulse, so neither
     * keeps running while paused.
     */
    override fun onPause() {
        viewModel.setSearchHidden()
        setRecognitionVisible(false)
        super.onPause()
    }

    companion object {
    }

    override fun onResume() {
        super.onResume()
        // The index falls back to -1 when there is no adapter or state; any selected row, index 0
        // or more, reactivates search.
        val activeSearchItemIndex  =  (requireView()
            .findViewById<RailsRecyclerView>(R.id.searchRecycler).adapter as? RailRowAdapter<*, *>)
            ?.state?.currentSelectedRow ?: -1

        if (activeSearchItemIndex >= 0) setSearchActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recognizer is created only when a recognition service exists; otherwise the voice
        // keyboard below is hidden as well.
        if (speechAvailable) {
            viewModel.createRecognizer(SpeechRecognizer.createSpeechRecognizer(requireContext()))
        }

        requireView().findViewById<RusEngKeyboardView>(R.id.searchKeyboard).apply {
            val isVoiceOutputEnabled = speechAvailable
            findViewById<KeyboardView>(R.id.voiceKeyboardView)?.isVisible = isVoiceOutputEnabled
        }
        requireView().findViewById<RailsRecyclerView>(R.id.searchRecycler).apply {
            // The decorator gets the dp150 dimension as its margin; one SmallRowDelegate renders
            // every row, with a fresh view pool for this adapter.
            val verticalMargin = resources.getDimensionPixelSize(R.dimen.dp150)
            addItemDecoration(EdgeMarginDecorator(verticalMargin))
            val rowDelegate = SmallRowDelegate(rowAdapter)
            adapter = RailRowAdapter<RailRowData<CatalogueItemBase>, CatalogueItemBase>(
                this,
                arrayOf(rowDelegate),
                RecyclerView.RecycledViewPool()
            ).apply {
                // A row passes only when its item exists and every element is a CatalogueElement.
                // A missing item gives false, while an empty list passes because all() is true on
                // no elements.
                itemFilter = { row -> getItem(row)?.items?.all { it is CatalogueElement } ?: false }
            }
            layoutManager = DecoratableLinearLayoutManager(context).apply {
                delegate = CenteredSmoothScrollWrapper(context, false, this, SmoothScrollWrapper.ScrollStrategy.InnerRecycler)
            }
        }
        requireView().findViewById<RusEngKeyboardView>(R.id.searchKeyboard).apply {
            keyboard = viewModel.keyboardAssetLoader.loadKeyboardSet()

            findViewById<View>(R.id.doneKeyboardView)?.isVisible = false

            setListener(SearchKeyboardListener(this@SearchFragment))

            // Measured with unspecified specs on both axes, so it takes its unconstrained size
            // before the first layout pass.
            measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
        }
        // The search line never takes focus or opens the system keyboard, so the on-screen
        // keyboard stays the focus target.
        requireView().findViewById<EditText>(R.id.searchLine).apply {
            isSelected = false
            isFocusable = false
            isFocusableInTouchMode = false
            showSoftInputOnFocus = false
        }
        requireView().findViewById<FocusStrategyFrameLayout>(R.id.searchRootContainer).setRequestFocusStrategy {
            // Coming in from the menu, the search becomes the active screen.
            if (!viewModel.isActivated) setSearchActive(true)
            requireView().findViewById<RusEngKeyboardView>(R.id.searchKeyboard)
                .findViewById<KeyboardView>(R.id.letterKeyboardView)
        }

        // All observers are bound to viewLifecycleOwner so they detach with the view;
        // distinctUntilChanged keeps an identical suggestion list from reaching the keyboard
        // again.
        viewModel.unitEvent.observe(viewLifecycleOwner)
        viewModel.suggestions.distinctUntilChanged().observe(viewLifecycleOwner, SuggestionsObserver<List<String>>(this))
        viewModel.getSearchStates().observe(viewLifecycleOwner, SearchStateObserver(this))
        viewModel.searchActive.observe(viewLifecycleOwner, SearchActiveObserver(this))
        viewModel.searchInput.observe(viewLifecycleOwner, SearchInputObserver(this))
    }

    /** The view with this id in the fragment's view, or null before the view is created. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
