/*
 * Shows one kind of hover background inside a shared hover content layout. bindItem matches the
 * background's kind and hands it to the binder for that kind, together with that kind's layout
 * part and, for most kinds, the rounded cover. It then hides every other part, so only one part
 * stays visible. The two bindings go to the HoverSwitcher base, which provides the current binding
 * that setHoverVisible acts on. The private extension properties at the end give the layout's
 * views the part names the binder uses.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.core.view.isVisible
import app.content.item.Background
import hover.bind.base.HiddenHoverBinder
import hover.bind.base.HoverSwitcher
import hover.bind.base.PlaceholderHoverBinder
import hover.bind.cinema.CinemaDetailsBinder
import hover.bind.cinema.CinemaLogoBinder
import hover.bind.channel.EventDetailsBinder
import hover.bind.channel.ChannelLogoBinder
import hover.bind.game.GameDetailsBinder
import hover.bind.game.GameLogoBinder
import app.tv.hover.content.HoverContentBinding

/**
 * There is one binder per background kind, made once and reused for every item bound into either
 * binding.
 */
class HoverMoviesHoverBinder(
    prevViewBinding: HoverContentBinding,
    nextViewBinding: HoverContentBinding,
) : HoverSwitcher<HoverContentBinding>(prevViewBinding, nextViewBinding) {

    private val cinemaBinder = CinemaDetailsBinder()

    private val eventBinder = EventDetailsBinder()

    /**
     * Binds CoverBackground items into the collection part.
     */
    private val collectionBinder = ChannelLogoBinder()

    /**
     * Binds CoverOnlyBackground items into the channel part.
     */
    private val channelBinder = CinemaLogoBinder()

    private val gameBinder = GameDetailsBinder()

    private val programBinder = GameLogoBinder()

    /**
     * Fallback for any background kind not matched in bindItem; it gets the whole binding and no
     * cover.
     */
    private val defaultBinder = HiddenHoverBinder<HoverContentBinding>()

    /**
     * Used for NullBackground only, and it is given no cover.
     */
    private val skeletonBinder = PlaceholderHoverBinder()

    /**
     * Тут мы хотим выбрать нужную обложку для элемента
     * */
    override fun bindItem(item: Background, viewBinding: HoverContentBinding) {
        // The whole binding is made visible first; the loop at the end of this method decides
        // which part inside it stays visible.
        viewBinding.root.visibility = View.VISIBLE
        // Подменяем биндер в зависимости от типа бэкграунда
        // Также меняем видимость, в итоге в вёрстке будет использоваться только нужная часть
        val shownViewBinding: ViewBinding = when (item) {
            is Background.TitledBackground -> {
                // Each branch binds its part and yields that part as the value of the when, which
                // the loop below uses to pick the one visible part.
                cinemaBinder.bind(item, viewBinding.partCinemaHoverBackground, viewBinding.roundCover)
                viewBinding.partCinemaHoverBackground
            }
            is Background.LiveBackground -> {
                eventBinder.bind(item, viewBinding.partEventHoverBackground, viewBinding.roundCover)
                viewBinding.partEventHoverBackground
            }
            is Background.CoverBackground -> {
                collectionBinder.bind(item, viewBinding.partCollectionHoverBackground, viewBinding.roundCover)
                viewBinding.partCollectionHoverBackground
            }
            is Background.CoverOnlyBackground -> {
                channelBinder.bind(item, viewBinding.partChannelHoverBackground, viewBinding.roundCover)
                viewBinding.partChannelHoverBackground
            }
            is Background.MatchBackground -> {
                gameBinder.bind(item, viewBinding.partGameHoverBackground, viewBinding.roundCover)
                viewBinding.partGameHoverBackground
            }
            is Background.AgeCoverBackground -> {
                programBinder.bind(item, viewBinding.partProgramHoverBackground, viewBinding.roundCover)
                viewBinding.partProgramHoverBackground
            }
            is Background.NullBackground -> {
                // A null background gets no cover, so only the skeleton part is filled.
                skeletonBinder.bind(item, viewBinding.partSkeletonHoverBackground, null)
                viewBinding.partSkeletonHoverBackground
            }
            else -> {
                // Here shownViewBinding is the whole binding, so no listed part equals it and all
                // seven parts are set to GONE.
                defaultBinder.bind(item, viewBinding, null)
                viewBinding
            }
        }

        // Every part is listed so that a part shown by an earlier bind is hidden; for example,
        // binding a LiveBackground after a TitledBackground hides the cinema part and shows the
        // event part.
        listOf(
            viewBinding.partCinemaHoverBackground,
            viewBinding.partEventHoverBackground,
            viewBinding.partCollectionHoverBackground,
            viewBinding.partChannelHoverBackground,
            viewBinding.partGameHoverBackground,
            viewBinding.partProgramHoverBackground,
            viewBinding.partSkeletonHoverBackground,
        ).forEach {
            it.root.visibility = if (it != shownViewBinding) View.GONE else View.VISIBLE
        }
    }

    override fun setHoverVisible(isVisible: Boolean) {
        // Nothing changes when there is no current binding, or when the cover view is null.
        if (hasCurrentBinding) currentBinding.roundCover?.let { it.isVisible = isVisible }
    }
}

/*
 * The parts of the hover content layout under their layout ids (partCinemaHoverBackground, ...), and its background cover.
 */
private val HoverContentBinding.partCinemaHoverBackground get() = cinemaHoverBackground
private val HoverContentBinding.partEventHoverBackground get() = eventHoverBackground
private val HoverContentBinding.partCollectionHoverBackground get() = collectionHoverBackground
private val HoverContentBinding.partChannelHoverBackground get() = channelHoverBackground
private val HoverContentBinding.partGameHoverBackground get() = gameHoverBackground
private val HoverContentBinding.partProgramHoverBackground get() = programHoverBackground
private val HoverContentBinding.partSkeletonHoverBackground get() = skeletonHoverBackground
/**
 * Every kind that takes a cover gets this same view.
 */
private val HoverContentBinding.roundCover get() = cinemaContentBackgroundCover
