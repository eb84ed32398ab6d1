/*
 * Shows one content item as a vertical list of sections over a cover image, with a side navigation
 * column and a back button. The arguments (id, type, marked flag, cover url) feed the view model
 * in onCreate, which starts loading. Observers registered in onViewCreated pass loading, error and
 * navigation events to helper classes that fill the adapter. Each section delegate is created
 * lazily on first use and shares the savedStates map, so `viewModel` must be assigned before any
 * delegate is touched. The navigation's measured width drives the start margin of every section,
 * and its visibility is saved in onDestroyView and restored in onViewCreated.
 */
package app.contentcard.presentation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Parcelable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DecoratableLinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_content_card.*
import app.fragment.args.argument
import app.fragment.args.serializableArgument
import ru.fenvinor.core.fragment.BaseFragment
import app.recycler.prefetch.ViewHolderPool
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.prefetch.task.Prefetcher
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.di.AppScopes
import app.mapper.makeImageUrl
import ru.fenvinor.feature.contentCard.tv.di.ContentCardViewModelFactory
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel
import app.contentcard.navigation.ContentCardNavigator
import app.cinema.description.delegates.BaseRailAdapter
import app.ui.rail.person.PersonCellDelegate
import app.cinema.description.delegates.ChannelAboutCell
import app.cinema.description.delegates.CinemaAboutAdapterDelegate
import app.cinema.description.delegates.CinemaDescriptionDelegate
import ru.fenvinor.feature.contentCard.tv.presentation.delegates.screens.ContentCardBaseDelegate
import app.cinema.description.delegates.ContentCardTitledListDelegate
import ru.fenvinor.feature.contentCard.tv.presentation.delegates.screens.EpisodesDelegate
import app.cinema.description.delegates.EventCardAdapterDelegate
import app.cinema.description.delegates.EventChannelDescriptionDelegate
import app.cinema.description.delegates.RolesRailDelegate
import app.cinema.description.delegates.SeasonRailDelegate
import app.cinema.description.delegates.TitledRailAdapter
import app.about.panel.AboutState
import app.about.panel.TitledPerson
import app.content.card2.ContentCard
import app.payment.success.model.tabs.ContentSection
import app.preset.ImageParams
import ru.fenvinor.sdk.domain.entity.ElementType
import app.image.loader.loadImageWithCorner
import app.rail.items.EpisodeCellDelegate
import ru.fenvinor.ui.tv.common.keys.KeyEventInterceptor
import ui.recycler.focus.CenteredSmoothScrollWrapper
import ru.fenvinor.ui.tv.rail.recycler.view.layoutmanagers.FocusStateSaverLayoutManager
import ui.recycler.focus.IgnoredFocusWrapper
import ui.recycler.focus.SmoothScrollWrapper
import tv.fenvinor.androidtv.R
import timber.log.Timber
import kotlin.reflect.KProperty
import app.ui.rail.person.SeasonRowDelegate
import app.recycler.prefetch.CellDelegatesManager
import app.tv.episode.EpisodeItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

/**
 * Экран карточки контента с разделами, боковой навигацией и обложкой.
 */
class ContentCardFragment : BaseFragment(R.layout.fragment_content_card), KeyEventInterceptor {

    private lateinit var viewModel: ContentCardViewModel

    @JvmField val idArgument = argument<String>()
    private val id by idArgument
    @JvmField val typeArgument = serializableArgument<ElementType>()
    val type by typeArgument

    @JvmField val markedTypeArgument = argument<Boolean>()
    /**
     * True when the card was opened for an item that should make the list jump to the episodes,
     * read through shouldScrollToEpisode.
     */
    private val needScrollToEpisodes by markedTypeArgument
    @JvmField val coverUrlArgument = argument<String>()
    val coverUrl by coverUrlArgument

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        /**
         * Прозрачность затемнения обложки зависит от прокрутки списка.
         * Чем ниже - тем более затемнена.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The scroll offset, clamped to the list height and negated, so it runs from 0 down to
            // -height. Example: height 1000, offset 250 gives top = -250.
            val top = recyclerView.computeVerticalScrollOffset().coerceIn(0, recyclerView.height).toFloat().unaryMinus()
            // Opacity grows from 0 at the top to 1 once the list has scrolled by its own height;
            // with the numbers above it is 0.25.
            contentCardCoverFullFade.alpha = -top / recyclerView.height
            contentCardBack.run {
                // The back button moves up with the content and is hidden once its bottom edge
                // goes above the top of the screen.
                translationY = top
                visibility = if (top + height > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private var selectedItemIds: Set<Int> = setOf()

    private val minHeightPx by lazy {
        requireContext().resources.getDimension(R.dimen.dp48)
    }

    /**
     * Scroll state for each section, keyed by section. It is a fragment field rather than a view
     * field, so it outlasts onDestroyView, and each delegate reads and writes it through its own
     * SectionStateHolder.
     */
    private val savedStates: MutableMap<ContentSection, Parcelable?> = mutableMapOf()
    /**
     * Set from outside the fragment. While it is null, a navigation with more than one item never
     * changes visibility.
     */
    var navigationAnimator: ObjectAnimator? = null
    /**
     * Visibility of the navigation captured in onDestroyView and reapplied in onViewCreated; it
     * starts as visible.
     */
    private var navigationVisible = true

    /**
     * Like the other lazy delegates below, this one uses viewModel, so it must not be read before
     * onCreate has assigned it.
     */
    private val descriptionPresenter by lazy {
        CinemaDescriptionDelegate(
            SectionStateHolder.from(savedStates, ContentSection.DESCRIPTION),
            GenreClickAdapter(viewModel) as (ContentCard.Genre) -> Unit,
        )
    }
    private val aboutPresenter by lazy {
        CinemaAboutAdapterDelegate(
            SectionStateHolder.from(savedStates, ContentSection.ABOUT),
            ::handleAboutClickAction,
            OnTrailerButtonClickReference(viewModel) as () -> Unit,
            viewModel::onRememberButtonClick,
            OnThumbClickReference(viewModel) as (ContentCard.ThumbRating) -> Unit,
        )
    }
    /**
     * Built before any view exists, because onCreate reads its viewType and count to size and
     * prefetch the shared pool.
     */
    private val panelPresenter by lazy {
        SeasonRowDelegate(
            CellDelegatesManager<List<EpisodeItem>>(
                EpisodeCellDelegate(viewModel::onEpisodeClick),
            )
        )
    }
    /**
     * Gets the shared pool and the episode panel delegate, so episode rows reuse the holders
     * prefetched in onCreate.
     */
    private val episodesPresenter by lazy {
        EpisodesDelegate(
            SectionStateHolder.from(savedStates, ContentSection.EPISODES),
            ::requestMenuFocus,
            viewModel::onEpisodeFocused,
            ::changeMenuVisibilityIfRequire,
            panelPresenter,
            recycledViewPool,
        )
    }
    private val aboutEventPresenter by lazy {
        EventCardAdapterDelegate(
            SectionStateHolder.from(savedStates, ContentSection.ABOUT_EVENT),
            ::handleAboutClickAction,
            viewModel::onTrailerButtonClick,
        )
    }
    private val aboutChannelPresenter by lazy {
        ChannelAboutCell(
            SectionStateHolder.from(savedStates, ContentSection.ABOUT_CHANNEL),
            ::handleAboutClickAction,
        )
    }
    private val similarPresenter by lazy {
        SeasonRailDelegate(
            SectionStateHolder.from(savedStates, ContentSection.SIMILAR),
            ::changeMenuVisibilityIfRequire,
            viewModel::onItemClick,
            viewModel::onSimilarItemFocused,
        )
    }
    private val rolesPresenter by lazy {
        RolesRailDelegate(
            SectionStateHolder.from(savedStates, ContentSection.ROLES),
            ::changeMenuVisibilityIfRequire,
            PersonClickHandler(this) as (TitledPerson) -> Unit,
            recycledViewPool,
        )
    }
    private val collectionsPresenter by lazy {
        ContentCardTitledListDelegate(
            SectionStateHolder.from(savedStates, ContentSection.COLLECTIONS),
            ::changeMenuVisibilityIfRequire,
            viewModel::onItemClick,
        ).also { addKeyListener(it) }
    }
    private val eventChannelPresenter by lazy {
        EventChannelDescriptionDelegate(
            SectionStateHolder.from(savedStates, ContentSection.DESCRIPTION_EVENT_CHANNEL),
            ReceiverEventForwarder(this) as (AboutState.ClickAction) -> Unit,
        )
    }

    /**
     * Handed to the list adapter in onViewCreated and exposed as delegatesManager so outside code
     * can register the section delegates.
     */
    private val adapterItems = AdapterDelegatesManager<List<Any>>()

    /**
     * Every entry gets the navigation margin in applyNavigationWidth and is released in
     * onDestroyView.
     */
    private val presenters = ArrayList<ContentCardBaseDelegate<*, *, *>>()

    private val dp56Offset by lazy {
        requireContext().resources.getDimensionPixelOffset(R.dimen.dp56)
    }

    /**
     * Right edge of the navigation in its parent, so any start margin is included. It stays 0
     * until the first qualifying layout pass.
     */
    private var navigationWidth = 0

    // Отступ разделов следует за шириной боковой навигации
    private val layoutChangeListener = View.OnLayoutChangeListener { view, left, _, right, _, _, _, oldRight, _ ->
        if (view.visibility == View.VISIBLE && left != right && right != oldRight) {
            // Reacts only when the navigation is visible, has a nonzero width and its right edge
            // has moved. Example: bounds 24..264 after 24..200 store 264.
            navigationWidth = right
            applyNavigationWidth()
        }
    }

    /**
     * A Panel action opens the seasons dialog even when no season panels are loaded, and only logs
     * an error in that case. Every other action goes to the view model.
     */
    fun handleAboutClickAction(action: AboutState.ClickAction) {
        if (action is AboutState.ClickAction.Panel) {
            if (viewModel.seasonPanels.value.isNullOrEmpty()) {
                Timber.e(IllegalStateException("click action is AboutState.ClickAction.Panel but viewModel.seasonsPanelLiveData.value.isNullOrEmpty"))
            }
            SeasonsDialogFragment.newInstance().show(childFragmentManager, null)
        } else {
            viewModel.onButtonClick(action)
        }
    }

    /**
     * Returning true marks back as consumed after the navigator's component has handled it.
     */
    override fun handleUnhandledBack(): Boolean {
        (viewModel.navigator as ContentCardNavigator).component.back()
        return true
    }

    /**
     * Returns null when there is no view, or when the navigation has several items but no
     * animator. Otherwise it returns Unit.
     */
    fun setNavigationVisible(isVisible: Boolean): Unit? {
        val navigation = contentCardNavigationView ?: return null
        // With one item or fewer, the navigation is hidden whatever isVisible asks.
        if (navigation.childCount > 1) {
            val animator = navigationAnimator ?: return null
            // Clears listeners from an earlier call, so a stale hide listener cannot set GONE
            // after a show.
            animator.removeAllListeners()
            // Running forward hides the navigation: it becomes GONE only when the animation ends.
            // Running in reverse shows it: it becomes VISIBLE as the animation starts. A request
            // that matches the current state does nothing.
            if (navigation.visibility == View.VISIBLE && !isVisible) {
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationEnd(animation: Animator) {
                        navigation.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                animator.start()
            } else if (navigation.visibility != View.VISIBLE && isVisible) {
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        navigation.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
                animator.reverse()
            }
        } else {
            navigation.visibility = View.GONE
        }
        return Unit
    }

    private fun loadCoverImage() {
        // The local value shadows the property; nothing is loaded without a cover url argument.
        val coverUrl = coverUrl ?: return
        val coverImage = contentCardCoverImage
        coverImage.loadImageWithCorner(coverUrl)
    }

    private fun applyNavigationWidth() {
        val navigation = contentCardNavigationView
        // A navigation with several items uses its measured width. Otherwise the fixed dp56 offset
        // is used, because a single-item navigation is kept hidden.
        val offset = if (navigation.childCount > 1) navigationWidth else dp56Offset
        // Delegates keep the offset for holders bound later. The loop below also updates holders
        // already on screen, each of which must be a BaseRailViewHolder.
        presenters.forEach { it.outerMarginStart = offset }
        val recycler = contentCardRecycler

        (0 until recycler.childCount).forEach {
            val holder = recycler.getChildAt(it).let(recycler::getChildViewHolder) as BaseRailAdapter.BaseRailViewHolder
            holder.outerMarginStart = offset
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from a SavedStateViewModelFactory built around the factory in the
        // content-card scope. It receives the id and type, and loadMovie runs on every onCreate.
        val scope = AppScopes.CONTENT_CARD_INTERNAL_SCOPE.scope()
        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(this, scope.getInstance(ContentCardViewModelFactory::class.java, null), null),
        ).get(ContentCardViewModel::class.java).apply {
            this.elementId = this@ContentCardFragment.id
            this.elementType = this@ContentCardFragment.type
            loadMovie(this@ContentCardFragment.id, this@ContentCardFragment.type)
        }
        // Lets up to 25 episode cells and 25 person cells be pooled, plus as many panels as the
        // panel delegate reports. This is skipped when the host has no shared pool.
        recycledViewPool?.run {
            setMaxRecycledViews(EpisodeCellDelegate.VIEW_HOLDER_SPEC.viewType, 25)
            setMaxRecycledViews(PersonCellDelegate.VIEW_HOLDER_SPEC.viewType, 25)
            setMaxRecycledViews(panelPresenter.viewType, panelPresenter.count)
        }
        // The pool must also implement Prefetcher, since it is cast without a check.
        recycledViewPool?.let { pool -> ViewHolderSpec.prefetch(
            pool as Prefetcher,
            listOf(
                panelPresenter,
                EpisodeCellDelegate.VIEW_HOLDER_SPEC,
                PersonCellDelegate.VIEW_HOLDER_SPEC,
            ),
        ) }
    }

    override fun onDestroyView() {
        // Detached so that a running hide or show cannot touch the navigation after its view is
        // gone.
        navigationAnimator?.removeAllListeners()
        presenters.forEach {
            it.release()
        }
        val recycler = contentCardRecycler
        recycler.removeOnScrollListener(scrollListener)

        (0 until recycler.childCount).forEach {
            with(recycler) {
                val view = getChildAt(it)
                when (val holder = getChildViewHolder(view)) {
                    is TitledRailAdapter.TitledViewHolder -> {
                        presenters.firstOrNull { presenter ->
                            presenter.id == holder.itemViewType
                        }?.onBind(getChildViewHolder(view) as BaseRailAdapter.BaseRailViewHolder)
                    }
                }
            }
        }

        val navigation = contentCardNavigationView
        // Saved before super, which tears the view down, so the next onViewCreated restores the
        // same visibility.
        navigationVisible = navigation.visibility == View.VISIBLE
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Added in onStart and removed in onStop, so the width is tracked only while the fragment
        // is started.
        contentCardNavigationView.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun onStop() {
        contentCardNavigationView.removeOnLayoutChangeListener(layoutChangeListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigation = contentCardNavigationView
        // Applies the visibility saved from the previous view before any animation can run.
        navigation.visibility = if (navigationVisible) View.VISIBLE else View.GONE
        loadCoverImage()
        contentCardBack.setOnClickListener { (viewModel.navigator as ContentCardNavigator).component.back() }
        // The progress bar shows until the loading-state observer handles the result.
        contentCardContentLoadingProgressBar.show()
        (view as ViewGroup).layoutTransition = null
        val recycler: RecyclerView = contentCardRecycler
        // setHasStableIds must be called before the adapter is attached, because RecyclerView
        // refuses the change once the adapter has registered observers.
        recycler.setHasFixedSize(true)
        val adapter = StableIdAdapter(adapterItems, this)
        adapter.setHasStableIds(true)
        recycler.adapter = adapter
        // The manager set on the list passes its work to a chain of wrappers: focus filtering,
        // then focus-state saving, then centered smooth scrolling. The scroll wrapper is built
        // around this same manager.
        val decoratableLayoutManager = DecoratableLinearLayoutManager(
            recycler.context,
            RecyclerView.VERTICAL,
            false,
        )
        val scrollWrapper = CenteredSmoothScrollWrapper(
            recycler.context,
            true,
            decoratableLayoutManager,
            SmoothScrollWrapper.ScrollStrategy.Standard,
        )
        scrollWrapper.positionListener = ContentScrollCallback(this)
        // Each entry pairs a bottom or top helper view with a focus direction that the focus
        // wrapper handles for that view.
        val focusWrapper = IgnoredFocusWrapper(
            FocusStateSaverLayoutManager(scrollWrapper),
            IgnoredFocusWrapper.IgnoredFocusView(R.id.contentCardDescriptionBottomHelperView, View.FOCUS_UP),
            IgnoredFocusWrapper.IgnoredFocusView(R.id.contentCardAboutBottomHelperView, View.FOCUS_UP),
            IgnoredFocusWrapper.IgnoredFocusView(R.id.contentCardTitledListBottomHelperView, View.FOCUS_UP),
            IgnoredFocusWrapper.IgnoredFocusView(R.id.contentCardEventBottomHelperView, View.FOCUS_UP),
            IgnoredFocusWrapper.IgnoredFocusView(R.id.contentCardTitledListTopHelperView, View.FOCUS_DOWN),
        )
        decoratableLayoutManager.delegate = focusWrapper
        recycler.layoutManager = decoratableLayoutManager
        recycler.addOnScrollListener(scrollListener)
        // Keeps up to 7 off-screen section views bound, so short scrolls back do not rebind whole
        // rails.
        recycler.setItemViewCacheSize(7)
        viewModel.observeEvents(viewLifecycleOwner)
        viewModel.loadingState.observe(viewLifecycleOwner, ContentCardStateObserver(this))
        viewModel.errorEvents.observe(viewLifecycleOwner, ContentCardErrorObserver(this))
        viewModel.navigationEvents.observe(viewLifecycleOwner, ContentCardPaymentObserver(this))
        navigation.setBlockFocusLeft(true)
        navigation.setKeepLastSelected(true)
        navigation.setItemSelectedCallback(NavigationItemSelectedCallback(this))
    }

    /**
     * Consumes key-up events while the list is still scrolling; once it is idle they pass through.
     */
    override fun handleKeyUp(keyCode: Int, event: KeyEvent) =
        contentCardRecycler.scrollState != RecyclerView.SCROLL_STATE_IDLE

    fun onRetry() {
        viewModel.retry()
    }

    /** The shared pool of the host screen, or null without one. */
    @get:JvmName("recycledViewPoolOrNull")
    private val recycledViewPool: RecyclerView.RecycledViewPool?
        get() = getRecycledViewPool()

    /** Shows or hides the side navigation as a rail asks (focus entering or leaving it). */
    fun changeMenuVisibilityIfRequire(isVisible: Boolean): Unit? = setNavigationVisible(isVisible)

    /**
     * Sections at whose positions the side navigation shows again when the list scrolls there.
     */
    @JvmField
    var menuVisiblePages: Set<Int> = setOf(0)

    /** A view of this screen's layout, or null without a view. */
    fun <T : View> findViewById(@IdRes id: Int): T? = view?.findViewById(id)

    /** The cover url the state observer loads once the first card arrives. */
    var backgroundImageUrl: String? = null

    /** The cover shown now, or null while none is loaded. */
    fun backgroundImage(): Drawable? = contentCardCoverImage.drawable

    fun loadBackgroundImage() {
        // Does nothing until the state observer has set backgroundImageUrl.
        val url = backgroundImageUrl ?: return
        contentCardCoverImage.loadImageWithCorner(url)
    }

    /** Whether the side navigation is to be shown (kept across view recreation). */
    val navigationState: Boolean get() = navigationVisible

    /**
     * Returns the same Unit-or-null result as setNavigationVisible.
     */
    fun applyNavigationState(isVisible: Boolean) = setNavigationVisible(isVisible)

    /** The navigation's start margin: it slides out by its width plus this. */
    val navigationOffset: Int
        get() = (contentCardNavigationView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

    /** The section delegates now in the list adapter. */
    @Suppress("UNCHECKED_CAST")
    val delegates: ArrayList<ContentCardBaseDelegate<*, Any, *>?>
        get() = presenters as ArrayList<ContentCardBaseDelegate<*, Any, *>?>
    val delegatesManager: AdapterDelegatesManager<List<Any>> get() = adapterItems

    val cinemaDelegate get() = aboutPresenter
    val eventDelegate get() = aboutEventPresenter
    internal val channelDelegate get() = aboutChannelPresenter
    val aboutDelegate get() = eventChannelPresenter
    val episodesDelegate get() = episodesPresenter
    val plotDelegate get() = descriptionPresenter
    val similarDelegate get() = similarPresenter
    val collectionsDelegate get() = collectionsPresenter
    val rolesDelegate get() = rolesPresenter

    /** Positions of the sections the list anchors on (the main section and the plot). */
    var anchorPositions: Set<Int> = setOf(0)

    /** At the anchor sections the side navigation shows again. */
    fun applyAnchorPositions() {
        menuVisiblePages = anchorPositions
    }

    /**
     * Becomes true once the jump to episodes has been made, so the jump happens at most once per
     * fragment instance.
     */
    private var scrolledToEpisode = false

    /** The card was opened for an episode or season and the list has not jumped to it yet. */
    var shouldScrollToEpisode: Boolean
        get() = needScrollToEpisodes && !scrolledToEpisode
        set(value) {
            // Writing false marks the jump as done. Writing true allows it again, but only if the
            // marked argument is set.
            scrolledToEpisode = !value
        }

    /** The episode (or season) the card was opened for. */
    val episodeId: String get() = id

    /** Focus leaves a section to the left: the side navigation shows and takes it. */
    fun requestMenuFocus() {
        val navigation = contentCardNavigationView
        // Made visible directly, without the animator, so the focus request has a visible target.
        navigation.visibility = View.VISIBLE
        navigation.requestFocus(View.FOCUS_LEFT)
    }

    /** Loads the card again after an error (the error view's retry). */
    fun reloadContent() = viewModel.retry()

    companion object {
        // Episodes and seasons. The card is opened for these with the jump to the episodes (see
        // MARKED_TYPES).
        private val TYPES_FOR_NAVIGATION = setOf(ElementType.EPISODE, ElementType.SEASON)

        /** The fragment's view model, for the click handlers built around the fragment. */
        @JvmStatic
        fun viewModelOf(fragment: ContentCardFragment): ContentCardViewModel = fragment.viewModel

        /** The card's arguments in the order of the factory's setters: id, type, marked type, cover. */
        @JvmField
        val DELEGATED_PROPERTIES: Array<KProperty<*>> = arrayOf(
            ContentCardFragment::id,
            ContentCardFragment::type,
            ContentCardFragment::needScrollToEpisodes,
            ContentCardFragment::coverUrl,
        )

        /** Types the card is opened for with a jump to the episodes. */
        @JvmField
        val MARKED_TYPES: Set<ElementType> = TYPES_FOR_NAVIGATION

        /** The cover url from the card's basic cover, or null (see [normalize]). */
        fun buildCoverUrl(basicCoverUrl: String?): String? = basicCoverUrl.normalize()

        /** The cover url from a cover id, or null for a blank one (see [normalize]). */
        fun buildBackgroundImageUrl(coverUrl: String?): String? = coverUrl.normalize()

        /** A button of the about sections was clicked on [fragment]. */
        @JvmStatic
        fun onButtonClick(fragment: ContentCardFragment, action: AboutState.ClickAction) =
            fragment.handleAboutClickAction(action)

        // Forwards exactly as onButtonClick does; the two entry points behave the same.
        @JvmStatic
        fun handleAboutClick(fragment: ContentCardFragment, action: AboutState.ClickAction) =
            fragment.handleAboutClickAction(action)

        /**
         * Превращает идентификатор в url обложки или возвращает null, если пришла пустая строка или null
         */
        fun String?.normalize(): String? {
            // Returns null for null, "" or whitespace such as "  ". Any other id becomes a url
            // through makeImageUrl with no media type.
            return this?.takeIf(String::isNotBlank)?.let { url ->
                makeImageUrl(ImageParams(mediaType = null), url)
            }
        }
    }
}
