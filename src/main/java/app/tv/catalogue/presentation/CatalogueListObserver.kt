/*
 * Pushes successful, non-empty catalogue lists from live data into the recycler's delegation
 * adapter through a diff. Loading and error resources, null data and empty lists leave the adapter
 * unchanged.
 */
package app.tv.catalogue.presentation

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.rx.Resource
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import tv.fenvinor.androidtv.R

class CatalogueListObserver<T>(private val fragment: CatalogueFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val resource = t as Resource<*>
        if (resource is Resource.Success<*>) {
            (resource.data as List<Any>?)?.let { filmsList ->
                if (filmsList.isNotEmpty()) {
                    val recyclerView = fragment
                        .requireView()
                        .findViewById<RecyclerView>(R.id.catalogueRecycler)
                    (recyclerView.adapter as? ListDelegationAdapter<List<Any>>)?.let { listAdapter ->
                        val callback = CatalogueDiffCallback(listAdapter.items ?: emptyList(), filmsList)

                        // The diff runs with move detection while the adapter still holds the old
                        // list. The new list is set only afterwards, and updates are dispatched
                        // last, so the notifications match the new data.
                        val diffResult = DiffUtil.calculateDiff(callback, true)
                        listAdapter.setItems(filmsList)
                        diffResult.dispatchUpdatesTo(listAdapter)
                    }
                }
            }
        }
    }
}
