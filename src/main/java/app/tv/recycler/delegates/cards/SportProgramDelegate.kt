/*
 * Binds a SmallProgramItem into a small program card with a rounded cover, high-FPS icon, name and
 * status. Holders come from SportProgramHolderFactory through the companion spec, which every
 * instance shares and delegates ViewHolderSpec to.
 */
package app.tv.recycler.delegates.cards

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImageWithCorner
import app.recycler.prefetch.ViewHolderDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.rail.items.SmallProgramItem
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import tv.fenvinor.androidtv.R

class SportProgramDelegate(
    openCardClick: (SmallProgramItem) -> Unit
) : BaseDelegate<SmallProgramItem, Any, SmallCellViewHolder>(
    R.layout.item_sport_program,
    SmallProgramItem::class.java,
    openCardClick,
),
    ViewHolderSpec by defaultDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): SmallCellViewHolder {
        return defaultDelegate.creator(parent) as SmallCellViewHolder
    }

    override fun onBindViewHolder(
        item: SmallProgramItem,
        holder: SmallCellViewHolder,
        payloads: List<Any?>
    ) {
        super.onBindViewHolder(item, holder, payloads)

        // A fixed rounded placeholder drawable is used here instead of the holder's placeholder,
        // while the corner radius still comes from the holder.
        holder.itemView.findViewById<ImageView>(R.id.sportProgramCover).loadImageWithCorner(
            url = item.coverUrl,
            placeholder = R.drawable.placeholder_rect_rounded_6,
            radius = holder.cornerRadius,
        )

        // isVisible false means GONE, so without high FPS the icon takes no space; setting it on
        // every bind keeps recycled holders from showing a stale icon.
        holder.itemView.findViewById<ImageView>(R.id.sportProgramHasHighFps).isVisible =
            item.hasHighFps

        // Name and status are set on each bind, so no text carries over from the item a recycled
        // holder showed before.
        holder.itemView.findViewById<TextView>(R.id.sportProgramName).text = item.name

        holder.itemView.findViewById<TextView>(R.id.sportProgramStatus).text = item.status
    }



    override val prefetchCount: Int
        get() = defaultDelegate.prefetchCount // число холдеров для предзагрузки для вью пула

    override val id: Int
        get() = defaultDelegate.id

    companion object {

        val defaultDelegate = ViewHolderSpec.create(
            viewHolderFactory = SportProgramHolderFactory,
            prefetchCount = 5
        )

        val viewHolderCreator: (ViewGroup) -> RecyclerView.ViewHolder = SportProgramHolderFactory

    }

}
