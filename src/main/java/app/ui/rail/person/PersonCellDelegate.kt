/*
 * Binds a titled person into a rail cell: it shows the title and splits the full name into a first
 * line and a second line. Holder creation and prefetching come from one companion spec, built with
 * its own factory and a prefetch count of 10. Every instance shares this spec, and it is exposed
 * as VIEW_HOLDER_SPEC. The base delegate receives the layout, item class and click callback, and
 * its bind runs before the texts are set.
 */
package app.ui.rail.person

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.prefetch.ViewHolderSpec
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.about.panel.TitledPerson
import tv.fenvinor.androidtv.R

class PersonCellDelegate(onItemClicked: (TitledPerson) -> Unit) :  BaseDelegate<TitledPerson, Any, BaseDelegate.CellViewHolder>(
    layoutId = R.layout.item_content_card_person,
    clazz = TitledPerson::class.java,
    onItemClicked = onItemClicked
), ViewHolderSpec by defaultDelegate {

    companion object {

        /**
         * Inflates the same layout that is passed to the base constructor.
         */
        private val viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder = { parent ->
            BaseDelegate.createCellViewHolder (
                layoutId = R.layout.item_content_card_person,
                parent = parent
            )
        }

        private val defaultDelegate: ViewHolderSpec = ViewHolderSpec.create(
            viewHolderFactory = viewHolderFactory,
            prefetchCount = 10
        )

        /** The shared spec, for screens that size or prefetch the pool of person cells. */
        val VIEW_HOLDER_SPEC: ViewHolderSpec get() = defaultDelegate
    }

    override fun onBindViewHolder(item: TitledPerson, holder: BaseDelegate.CellViewHolder, payloads: MutableList<Any>) {
        // The base bind runs first, before this cell's own texts are set.
        super.onBindViewHolder(item, holder, payloads)
        val personCellTitle: TextView = holder.containerView.findViewById(R.id.contentCardPersonItemTitle)
        personCellTitle.text = item.title

        // The full name is split at the first space into first and second name
        val firstName: TextView = holder.containerView.findViewById(R.id.contentCardPersonItemFirstName)
        firstName.text = item.person.name.substringBefore(" ")

        val secondName: TextView = holder.containerView.findViewById(R.id.contentCardPersonItemSecondName)
        // For example, "Anna Maria Lee" gives "Anna" and "Maria Lee"; a name with no space stays
        // whole in the first line, and the empty default leaves the second line blank.
        secondName.text = item.person.name.substringAfter(" ", "")
    }

    override fun createViewHolder(parent: ViewGroup): BaseDelegate.CellViewHolder {
        // The cast narrows the factory's RecyclerView.ViewHolder return type, and it throws
        // ClassCastException if the factory produces any other holder type.
        return defaultDelegate.creator(parent) as BaseDelegate.CellViewHolder
    }
}
