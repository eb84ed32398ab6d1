/*
 * Binds sport banner items into cells: a holder comes from the base delegate's creator and is cast
 * to BannerViewHolder, and each bind runs the base bind first, then fills title, body and cover
 * image. The ViewHolderSpec interface is forwarded to the companion's shared spec. That spec is
 * built from a factory that inflates the same layout passed to the base class, and SPEC returns
 * that same instance.
 */
package app.sport.tournament.delegates

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImage
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.tv.items.BannerItem
import app.view.extensions.inflateViewWithRoot
import tv.fenvinor.androidtv.R

class BannerDelegate(onItemClicked: (BannerItem) -> Unit) : BaseDelegate<BannerItem, BannerItem, BannerViewHolder>(
    R.layout.item_sport_banner,
    BannerItem::class.java,
    onItemClicked
),
    ViewHolderSpec by fallbackDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        return createCellViewHolder(parent)
    }

    private fun createCellViewHolder(parent: ViewGroup): BannerViewHolder {

        // The cast throws ClassCastException if creator returns any other holder type.
        return creator(parent) as BannerViewHolder
    }

    override fun onBindViewHolder(item: BannerItem, holder: BannerViewHolder, payloads: List<Any>) {

        super.onBindViewHolder(item, holder, payloads)
        holder.containerView.findViewById<TextView>(R.id.sportBannerTitle).text = item.header
        holder.containerView.findViewById<TextView>(R.id.sportBannerBody).text = item.body

        // The holder's pixel dimension is passed as the blur radius, and the placeholder drawable
        // shows until the cover loads.
        holder.containerView.findViewById<ImageView>(R.id.sportBannerCover).loadImage(
            item.coverUrl,
            R.drawable.placeholder_banner_item,
            blurRadius = holder.cornerPadding
        )
    }

    companion object {

        private val holderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BannerViewHolder(parent.inflateViewWithRoot(R.layout.item_sport_banner))
        }
        val fallbackDelegate = ViewHolderSpec.create(viewHolderFactory = holderFactory)

        /** The view type of this cell, for the screens that size the shared pool. */
        val SPEC: ViewHolderSpec
            get() = fallbackDelegate
    }
}
