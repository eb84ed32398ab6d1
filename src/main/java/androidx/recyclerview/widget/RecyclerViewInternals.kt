package androidx.recyclerview.widget

/**
 * The recycler of this RecyclerView, for wrappers that run a layout pass themselves (the field is
 * package-private).
 */
val RecyclerView.recycler: RecyclerView.Recycler get() = mRecycler

/**
 * The view type of a holder; settable so that a holder made ahead of time (prefetched) can be put
 * in the pool under its type (the field is package-private).
 */
var RecyclerView.ViewHolder.viewType: Int
    get() = mItemViewType
    set(value) {
        mItemViewType = value
    }
