/*
 * Binds a roles item into a titled rail whose inner list shows person cells, with directors first
 * and then actors. Each group carries a heading only on its first person, so the heading appears
 * once per group. The layout and the RolesScreenItem class go to TitledRailAdapter, and clicks on
 * a cell reach onItemClicked through the single PersonCellDelegate.
 */
package app.cinema.description.delegates

import androidx.recyclerview.widget.RailsRecyclerView
import androidx.recyclerview.widget.RecyclerView
import app.about.panel.TitledPerson
import app.contentcard.presentation.KeyedContainerProvider
import app.payment.success.model.tabs.RolesScreenItem
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.ui.rail.person.PersonCellDelegate
import app.view.extensions.resources
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import tv.fenvinor.androidtv.R

class RolesRailDelegate(
    stateHolder: KeyedContainerProvider,
    changeMenuVisibilityCallback: (Boolean) -> Unit,
    private val onItemClicked: (TitledPerson) -> Unit,
    sharedViewPool: RecyclerView.RecycledViewPool? = null,
) : TitledRailAdapter<RolesScreenItem, Any, TitledPerson, Any>(
    stateHolder,
    changeMenuVisibilityCallback,
    R.layout.item_content_card_titled_list,
    RolesScreenItem::class.java,
    sharedViewPool = sharedViewPool
), ViewHolderSpec by defaultSpec {

    override fun onBindItem(
        item: RolesScreenItem,
        holder: TitledViewHolder,
        payloads: List<Any>,
    ) {
        // Only index 0 gets the actors heading, and every later actor gets an empty title; for
        // example, actors [A, B, C] become titles [actors text, "", ""], and an empty list adds
        // nothing.
        val actors = item.actors.mapIndexed { index, person ->
            TitledPerson(
                title = if (index == 0) {
                    holder.resources.getString(
                        R.string.content_card_roles_actors_title
                    )
                } else {
                    ""
                },
                person = person
            )
        }
        // Directors are labelled the same way and placed before the actors. If the inner adapter
        // is not a ListDelegationAdapter, the safe cast yields null and no items are set.
        val directors = item.directors.mapIndexed { index, person ->
            TitledPerson(
                title = if (index == 0) {
                    holder.resources.getString(
                        R.string.content_card_roles_director_title
                    )
                } else {
                    ""
                },
                person = person
            )
        }
        (holder.itemView.findViewById<RailsRecyclerView>(R.id.contentCardTitledListRecycler)
            .adapter as? ListDelegationAdapter<List<TitledPerson>>)
            ?.items = directors + actors

    }

    /**
     * A new array holding one PersonCellDelegate is built on each call.
     */
    override fun cellDelegates(): Array<out BaseDelegate<TitledPerson, Any, *>> =
        arrayOf(PersonCellDelegate(onItemClicked))

    override fun getTitle(holder: TitledViewHolder): String =
        holder.resources.getString(R.string.content_card_menu_roles)

    companion object {
        // One spec instance is shared by every RolesRailDelegate through interface delegation.
        private val defaultSpec = ViewHolderSpec.create()
    }
}
