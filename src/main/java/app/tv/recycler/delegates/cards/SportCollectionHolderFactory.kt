/*
 * Builds a SmallCellViewHolder over item_sport_collection inflated into the parent;
 * SportCollectionDelegate creates its holders through it.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import app.view.extensions.inflateViewWithRoot
import tv.fenvinor.androidtv.R

object SportCollectionHolderFactory : (ViewGroup) -> SmallCellViewHolder {

    override fun invoke(parent: ViewGroup) = SmallCellViewHolder(
        parent.inflateViewWithRoot(R.layout.item_sport_collection)
    )
}
