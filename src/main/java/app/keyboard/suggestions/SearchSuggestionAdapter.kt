/*
 * Binds String items to the item_search_suggestion layout, showing each string on its button. The
 * button forwards the string to onClick when clicked and to onFocus when it gains focus.
 */
package app.keyboard.suggestions

import android.widget.Button
import app.recycler.adapter.ContainerViewHolder
import app.recycler.adapter.LayoutDelegate
import tv.fenvinor.androidtv.R

class SearchSuggestionAdapter(
    var onClick: ((String) -> Unit)? = null,
    var onFocus: ((String) -> Unit)? = null
) : LayoutDelegate<String, Any>(R.layout.item_search_suggestion, String::class.java) {

    override fun bindViewHolder(item: String, holder: ContainerViewHolder, payloads: List<Any>) {
        with(holder.containerView) {
            findViewById<Button>(R.id.searchSuggestionButton).apply {
                text = item
                // The callbacks are read when the event fires, so reassigning onClick or onFocus
                // also affects rows already bound. A null callback makes the event do nothing.
                setOnClickListener { onClick?.invoke(item) }
                // Losing focus is ignored; only gaining focus reports the item.
                setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onFocus?.invoke(item) }
            }
        }
    }
}
