/*
 * RecyclerView holder that keeps a ViewBinding and uses its root as the item view.
 */
package app.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingHolder<TViewBinding: ViewBinding>(val binding: TViewBinding): RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates with attachToParent false, because RecyclerView attaches item views itself. The
     * parent only supplies the context and layout params.
     */
    constructor(parent: ViewGroup, bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> TViewBinding) :
            this(bindingInflater(LayoutInflater.from(parent.context),parent,false))
}
