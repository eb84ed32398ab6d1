/*
 * Renders a tournament logo header for any String item in the list, treating the string as the
 * image to load. Its ViewHolderSpec is forwarded to a private shared spec created without a holder
 * factory.
 */
package app.sport.tv.adapter.header

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.loadImage
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.StateAnimatorDelegate
import app.recycler.prefetch.ViewHolderSpec
import app.view.extensions.inflateViewWithRoot
import tv.fenvinor.androidtv.R

class TournamentLogoHeaderDelegate :
    StateAnimatorDelegate<String, Any, ContainerViewHolder>(),
    ViewHolderSpec by fallbackDelegate {

    override fun onCreateViewHolder(parent: ViewGroup): ContainerViewHolder =
        ContainerViewHolder(parent.inflateViewWithRoot(R.layout.item_tournament_logo_header))

    /**
     * Position and the other items are ignored, so this delegate claims every String in the list.
     */
    override fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean =
        item is String

    override fun onBindViewHolder(item: String, holder: ContainerViewHolder, payloads: List<Any>) {
        val view = holder.containerView.findViewById<ImageView>(R.id.tournamentGridLogo)
        // Payloads are ignored, so each bind reloads the image with a null placeholder.
        view.loadImage(item, null)
    }

    private companion object {
        val fallbackDelegate = ViewHolderSpec.create()
    }
}
