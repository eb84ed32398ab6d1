package app.recycler.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import p3.a0.a

open class ViewBindingHolder<TViewBinding: a>(val binding: TViewBinding): RecyclerView.ViewHolder(binding.a()) {

    /**
     * Inflates without attaching, leaving the parent to RecyclerView while still using its layout
     * params.
     */
    constructor(parent: ViewGroup, bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> TViewBinding) :
            this(bindingInflater(LayoutInflater.from(parent.context),parent,false))
}
