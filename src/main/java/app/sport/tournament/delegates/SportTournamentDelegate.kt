/*
 * Binds tournament items into a cell with a rounded cover, a logo, a short name, a description and
 * a go-inside button. Every bind reloads both images and resets all texts, whatever the payloads
 * hold. The button is visible only while the cell has focus, through onFocusChanged. The
 * companion's factory inflates the layout into a TournamentViewHolder, and the delegate's
 * ViewHolderSpec members come from the spec created there.
 */
package app.sport.tournament.delegates

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImageWithCorner
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase
import app.tv.items.TournamentItem
import app.view.extensions.inflateViewWithRoot
import tv.fenvinor.androidtv.R

internal class SportTournamentDelegate(
    onItemClick: (TournamentItem) -> Unit
) : BaseDelegate<TournamentItem, TournamentItem, TournamentViewHolder>(
    R.layout.item_sport_tournament,
    TournamentItem::class.java,
    onItemClick
), ViewHolderSpec by DEFAULT_DELEGATE {

    override fun onCreateViewHolder(parent: ViewGroup): TournamentViewHolder =
        creator(parent) as TournamentViewHolder

    override fun createViewHolder(parent: ViewGroup): TournamentViewHolder =
        creator(parent) as TournamentViewHolder

    override fun onBindViewHolder(
        item: TournamentItem,
        holder: TournamentViewHolder,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(item, holder, payloads)

        with(holder) {
            // The corner radius is the holder's defaultPadding, which is dp10 converted to pixels.
            findCachedView<ImageView>(R.id.sportTournamentCover).loadImageWithCorner(
                url = item.coverUrl,
                placeholder = R.drawable.placeholder_rect_rounded_10,
                radius = defaultPadding
            )
            // No radius is passed here, so the logo uses loadImageWithCorner's default radius.
            findCachedView<ImageView>(R.id.sportTournamentLogo).loadImageWithCorner(
                url = item.logoUrl,
                placeholder = 0
            )
            findCachedView<TextView>(R.id.sportTournamentShortName).text = item.shortName
            findCachedView<TextView>(R.id.sportTournamentDescription).text = item.description
            findCachedView<Button>(R.id.sportTournamentGoInsideButton).text = item.goInsideButtonText
        }
    }

    override fun onFocusChanged(
        viewHolder: ViewHolderBase,
        hasFocus: Boolean
    ) {
        // The base handling runs first; the button visibility then simply follows hasFocus.
        super.onFocusChanged(viewHolder, hasFocus)
        (viewHolder as TournamentViewHolder).findCachedView<Button>(R.id.sportTournamentGoInsideButton).isVisible = hasFocus
    }

    companion object {
        /**
         * No cast is needed because TournamentViewHolder accepts any View.
         */
        val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            TournamentViewHolder(parent.inflateViewWithRoot(R.layout.item_sport_tournament))
        }

        /**
         * Unlike the featured cell's spec, this one is created with an extra argument of 5.
         */
        private val DEFAULT_DELEGATE = ViewHolderSpec.create(viewHolderFactory, 5)

        /** The view type of this cell, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = DEFAULT_DELEGATE
    }
}
