/*
 * Adapter delegate for offer cards. View holders come from the companion's shared ViewHolderSpec
 * and are clipped to rounded corners. Binding fills in the texts of a UiFteOffer. Clicks go to
 * onItemClicked. Focus changes report the focus state and adapter position to onItemFocusChanged,
 * and resize the button and toggle the description.
 */
package app.fte.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.fte.tv.databinding.ItemFteOfferBinding
import app.recycler.adapter.StateAnimatorDelegate
import app.recycler.adapter.ViewBindingHolder
import app.recycler.prefetch.ViewHolderSpec
import app.ui.common.RoundCornerOutlineProvider
import tv.fenvinor.androidtv.R

class OffersAdapterDelegate(
    private val onItemClicked: (UiFteOffer) -> Unit,
    @JvmField val onItemFocusChanged: (Boolean, Int) -> Unit
) : StateAnimatorDelegate<UiFteOffer, UiFteOffer, ViewBindingHolder<ItemFteOfferBinding>>(), ViewHolderSpec by defaultDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): ViewBindingHolder<ItemFteOfferBinding> {
        @Suppress("UNCHECKED_CAST")
        val vh = creator(parent) as ViewBindingHolder<ItemFteOfferBinding>
        // The outline rounds the corners by the dp8 dimension; only clipToOutline on the next line
        // makes the card's content follow that shape.
        vh.itemView.outlineProvider = RoundCornerOutlineProvider(parent.resources.getDimension(R.dimen.dp8))
        vh.itemView.clipToOutline = true
        return vh
    }

    /**
     * Accepts every item, so this delegate serves every position in the list.
     */
    override fun isForViewType(item: UiFteOffer, items: MutableList<UiFteOffer>, position: Int): Boolean =
        true

    override fun onBindViewHolder(
        item: UiFteOffer,
        holder: ViewBindingHolder<ItemFteOfferBinding>,
        payloads: MutableList<Any>
    ) {
        val binding = holder.binding

        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        binding.stickerText.text = item.sticker
        binding.offerButton.text = item.action

        // Listeners are set again on every bind and replace the previous ones, so a recycled
        // holder always reports its current item.
        holder.itemView.setOnClickListener {
            onItemClicked.invoke(item)
        }
        // The position is read when focus changes; adapterPosition is RecyclerView.NO_POSITION
        // (-1) if the holder is no longer tied to the adapter.
        holder.itemView.setOnFocusChangeListener { _, focused ->
            onItemFocusChanged.invoke(focused, holder.adapterPosition)
            // A focused card shows its description and widens the button to dp272; an unfocused
            // card hides the description and narrows the button back to dp240.
            if (focused) {
                binding.offerButton.minWidth = binding.root.resources.getDimension(R.dimen.dp272).toInt()
                binding.descriptionText.isVisible = true
            } else {
                binding.descriptionText.isVisible = false
                binding.offerButton.minWidth = binding.root.resources.getDimension(R.dimen.dp240).toInt()
            }
        }
    }


    private companion object {

        /**
         * defaultDelegate supplies both the creator used in onCreateViewHolder and the
         * ViewHolderSpec members delegated in the class header; the factory inflates
         * ItemFteOfferBinding through OfferBindingInflater.
         */
        @Suppress("UNCHECKED_CAST")
        val defaultDelegate = ViewHolderSpec.create(
            { parent: ViewGroup -> ViewBindingHolder(parent, OfferBindingInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> ItemFteOfferBinding) },
            3
        )
    }
}
