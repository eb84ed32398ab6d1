/*
 * Builds a SmallCellViewHolder over item_movie_small inflated into the given parent;
 * MovieSmallDelegate creates its holders through it.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import app.view.extensions.inflateViewWithRoot
import tv.fenvinor.androidtv.R

object MovieSmallHolderFactory : (ViewGroup) -> SmallCellViewHolder {

    override fun invoke(parent: ViewGroup) = SmallCellViewHolder(
        parent.inflateViewWithRoot(R.layout.item_movie_small)
    )

}
