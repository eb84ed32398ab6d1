/*
 * Rebuilds the content card screen each time a Resource of UiContentCard is emitted. When data is
 * present, it loads the background once and fills the side menu with an entry for each non-null
 * section. It then prepares the menu's slide-out animator and swaps the adapter's items and
 * delegates in the same section order before applying a DiffUtil result. A one-shot
 * shouldScrollToEpisode flag on the fragment then scrolls to the matching season or episode.
 * Whether or not data is present, the error view and back button visibility follow
 * isNetworkServiceError.
 */
package app.contentcard.presentation

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.isNetworkServiceError
import app.ui.navigation.model.SecondaryNavigationViewItem as NavigationItem
import app.payment.success.model.tabs.ContentInfo
import app.payment.success.model.tabs.UiContentCard
import app.input.back.KeyEventListener
import app.core.viewmodel.rx.Resource
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

class ContentCardStateObserver<T>(val fragment: ContentCardFragment) : Observer<T> {
    override fun onChanged(value: T) {
        with((value as Resource<UiContentCard?>)) {
            data?.let { card ->
                with(fragment) {
                    // The background is built and loaded only while none is set, so later
                    // emissions keep the first cover.
                    if (backgroundImage() == null) {
                        backgroundImageUrl = ContentCardFragment.buildBackgroundImageUrl(card.coverUrl)
                        loadBackgroundImage()
                    }

                    requireView().findViewById<SecondaryNavigationView>(R.id.contentCardNavigationView).apply {
                        // Entries follow the same section order as newItems and the delegates
                        // below; main is always first, and the about label depends on
                        // card.isEvent.
                        setItems(
                            options = listOfNotNull(
                                getString(R.string.content_card_menu_main),
                                if (card.about != null) (if (card.isEvent) getString(R.string.content_card_menu_about_event) else getString(R.string.content_card_menu_about_channel)) else null,
                                if (card.episodes != null) getString(R.string.content_card_menu_episodes) else null,
                                if (card.plot != null) getString(R.string.content_card_menu_plot) else null,
                                if (card.similar != null) getString(R.string.content_card_menu_similar) else null,
                                if (card.collections != null) getString(R.string.global_collections) else null,
                                if (card.roles != null) getString(R.string.content_card_menu_roles) else null,
                            ).map { NavigationItem(it) },
                            setSelected = false
                        )
                        // Measuring with UNSPECIFIED sets measuredWidth, which the animator below
                        // reads before any layout pass.
                        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        // With setSelected = false, position 0 is chosen only when nothing is
                        // selected yet, so an earlier choice survives new emissions.
                        if (selectedPosition < 0) selectPosition(0)
                    }
                    applyNavigationState(navigationState)


                    // Slides the menu left by its width plus navigationOffset over 100 ms; for
                    // example, an offset of 40 and a width of 300 give an end value of -340.
                    navigationAnimator = ObjectAnimator.ofFloat(
                        requireView().findViewById<SecondaryNavigationView>(R.id.contentCardNavigationView),
                        "translationX",
                        0f,
                        -navigationOffset.toFloat() - requireView().findViewById<SecondaryNavigationView>(R.id.contentCardNavigationView).measuredWidth
                    ).apply {
                        duration = 100L
                        interpolator = AccelerateDecelerateInterpolator()
                    }

                    // Hide the content loader
                    requireView().findViewById<OkkoProgressBar>(R.id.contentCardContentLoadingProgressBar).hide()

                    // Old items are read before replacement so that DiffUtil can compare them with
                    // the new list.
                    @Suppress("UNCHECKED_CAST")
                    val adapter = requireView().findViewById<RecyclerView>(R.id.contentCardRecycler).adapter as ListDelegationAdapter<List<Any?>>
                    val oldItems = adapter.items.orEmpty()

                    requireView().findViewById<RecyclerView>(R.id.contentCardRecycler).visibility = View.VISIBLE

                    // Null sections are dropped, so positions depend on which sections the card
                    // has; content is never null here and always sits at position 0.
                    val newItems = listOfNotNull(
                        card.content,
                        card.about,
                        card.episodes,
                        card.plot,
                        card.similar,
                        card.collections,
                        card.roles
                    )


                    // reset delegates

                    delegates.forEach {
                        (it as? KeyEventListener)?.also {
                            removeKeyListener(it)
                        }
                    }
                    // Key listeners of the previous delegates are removed before clearing, so a
                    // delegate missing from this card stops getting key events; the list is then
                    // rebuilt in newItems' order.
                    delegates.clear()
                    delegates.addAll(
                        listOfNotNull(
                            when (card.content) {
                                is ContentInfo.Cinema -> cinemaDelegate
                                is ContentInfo.Event -> eventDelegate
                                is ContentInfo.Channel -> channelDelegate
                            },
                            if (card.about != null) aboutDelegate else null,
                            if (card.episodes != null) episodesDelegate else null,
                            if (card.plot != null) plotDelegate else null,
                            if (card.similar != null) similarDelegate else null,
                            if (card.collections != null) collectionsDelegate else null,
                            if (card.roles != null) rolesDelegate else null,
                        )
                    )

                    // Each delegate is registered under its viewType with replacement allowed,
                    // overriding any earlier delegate for that type, and key-aware ones get their
                    // listener back.
                    delegates.forEach { delegate ->
                        delegatesManager.addDelegate(delegate!!.viewType, true, delegate)
                        (delegate as? KeyEventListener)?.also {
                            addKeyListener(it)
                        }
                    }

                    // The diff is computed against the old items with move detection on, before
                    // the adapter's list changes.
                    val diffResult = DiffUtil.calculateDiff(ItemDiffCallback(oldItems, newItems), true)

                    adapter.items = newItems
                    // Anchors are position 0 and the plot's index; for content, about and plot
                    // this gives {0, 2}, and with no plot indexOf yields -1.
                    anchorPositions = setOf(
                        0,
                        newItems.indexOf<Any?>(card.plot)
                    )
                    applyAnchorPositions()
                    diffResult.dispatchUpdatesTo(adapter)

                    if (shouldScrollToEpisode) {
                        // The flag is cleared first, so the scroll runs only on the first emission
                        // after it was set.
                        shouldScrollToEpisode = false

                        // Scroll to the season and episode matching the current episode id
                        val shouldScrollToIndex = card.episodes?.let { newItems.indexOf(it) } ?: -1
                        // -1 means the card has no episodes section, so nothing scrolls.
                        if (shouldScrollToIndex != -1) {
                            val currentEpisodeId = episodeId
                            val seasons = card.episodes?.seasons.orEmpty()
                            // Finds the first season holding the target. For a SEASON element, the
                            // season id must equal episodeId and the season must have items,
                            // giving episode 0. Otherwise it takes the first item whose episodeId
                            // matches; for example, a match at the third item of season 1 yields 1
                            // to 2.
                            val flattenIndexes = seasons.mapIndexedNotNull { sIndex, season ->
                                if (type == ElementType.SEASON) {
                                    if (season.id == currentEpisodeId) {
                                        if (season.items.isNotEmpty()) sIndex to 0 else null
                                    } else {
                                        null
                                    }
                                } else {
                                    season
                                        .items
                                        .indexOfFirst { it.episodeId == currentEpisodeId }
                                        .takeIf { it != -1 }
                                        ?.let { eIndex -> sIndex to eIndex }
                                }
                            }.firstOrNull()
                            // The outer list scrolls to the episodes row. The inner rail scrolls
                            // now only if its holder is attached; otherwise the pair is stored in
                            // pendingRange.
                            flattenIndexes?.let { (seasonIndex, episodeIndex) ->
                                requireView().findViewById<RecyclerView>(R.id.contentCardRecycler).scrollToPosition(shouldScrollToIndex)
                                episodesDelegate.apply {
                                    val holder = currentHolder
                                    if (holder != null && holder.itemView.isAttachedToWindow) {
                                        holder.itemView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)?.scrollToPosition(seasonIndex)
                                    } else {
                                        pendingRange = seasonIndex to episodeIndex
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs on every emission: a network service error shows the error view and hides the
            // back button, and any other state does the reverse.
            fragment.requireView().findViewById<ServiceErrorView>(R.id.contentCardServiceError).visibility =
                if (this.isNetworkServiceError()) View.VISIBLE else View.GONE
            fragment.requireView().findViewById<OkkoButton>(R.id.contentCardBack).visibility =
                if (this.isNetworkServiceError()) View.GONE else View.VISIBLE
        }
    }

}
