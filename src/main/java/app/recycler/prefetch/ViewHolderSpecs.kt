package app.recycler.prefetch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A spec whose holders come from [viewHolderFactory], [prefetchCount] of them prepared ahead (see
 * [ViewHolderSpec.create]).
 */
fun ViewHolderSpec(
    viewHolderFactory: (ViewGroup) -> RecyclerView.ViewHolder,
    prefetchCount: Int = 1,
): ViewHolderSpec = ViewHolderSpec.create(viewHolderFactory, prefetchCount)
