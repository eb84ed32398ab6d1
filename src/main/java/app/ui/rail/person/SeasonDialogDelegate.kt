/*
 * Binds season entries of a panel list: a rounded cover image, title, optional description, an
 * optional label with text and icon, and a click that reports the item to the listener given in
 * the constructor. ViewHolderSpec behaviour is delegated to one companion instance, so every
 * delegate of this type shares it. The click listener set on bind is removed again when the holder
 * is recycled.
 */
package app.ui.rail.person

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.SeasonPanelItem
import app.image.loader.loadImageWithParams
import app.preset.ImageParams
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.LayoutDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.view.extensions.getViewHolderResources
import app.view.extensions.setImageResourceOrGone
import app.ui.text.setTextOrGone
import tv.fenvinor.androidtv.R

class SeasonPanelItemDelegate(
    private val onItemClickListener: ((SeasonPanelItem) -> Unit)
) : LayoutDelegate<SeasonPanelItem, SeasonPanelItem>(
    viewHolderLayoutRes = R.layout.item_panel_season,
    itemClass = SeasonPanelItem::class.java
), ViewHolderSpec by sharedDelegate {

    companion object {
        /**
         * Held in the companion, so a single spec backs all instances of this delegate.
         */
        private val sharedDelegate = ViewHolderSpec.create()
    }

    override fun bindViewHolder(item: SeasonPanelItem, holder: ContainerViewHolder, payloads: List<Any>) {
        super.bindViewHolder(item, holder, payloads)

        with(holder) {
            // The cover is requested at the width of the dp186 dimension with dp8 corner rounding,
            // and the rounded placeholder covers the slot until the image loads.
            containerView.findViewById<ImageView>(R.id.itemDialogSeasonCover)
                .loadImageWithParams(
                    image = item.coverUrl,
                    placeholder = R.drawable.placeholder_rect_rounded_8,
                    imageParams = ImageParams(width = getViewHolderResources().getDimensionPixelSize(R.dimen.dp186)),
                    corners = getViewHolderResources().getDimensionPixelSize(R.dimen.dp8)
                )

            containerView.findViewById<TextView>(R.id.itemDialogSeasonTitle).text = item.title
            containerView.findViewById<TextView>(R.id.itemDialogSeasonDescription).setTextOrGone(item.description)

            val seasonLabel = containerView.findViewById<TextView>(R.id.itemDialogSeasonLabelText)
            // Text and icon both read the optional label, so a card without a label passes null to
            // both views.
            seasonLabel.setTextOrGone(item.label?.text)

            val seasonLabelIcon = containerView.findViewById<ImageView>(R.id.itemDialogSeasonLabelIcon)
            seasonLabelIcon.setImageResourceOrGone(item.label?.iconRes)

            // The lambda captures the item of this bind, so each rebind replaces the listener with
            // one for the new item.
            itemView.setOnClickListener {
                onItemClickListener(item)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clearing the listener drops the reference to the last bound item while the holder waits
        // in the pool.
        holder.itemView.setOnClickListener(null)
    }
}
