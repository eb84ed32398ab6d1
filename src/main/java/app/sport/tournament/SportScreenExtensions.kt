package app.sport.tournament

import androidx.recyclerview.widget.RecyclerView
import app.core.viewmodel.rx.Resource
import app.image.loader.isNetworkServiceError
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter

/** Whether the resource is a network or service error (the sport screens' property form). */
internal val Resource<*>?.isNetworkServiceError: Boolean
    get() = isNetworkServiceError()

/** The activity's shared view pool, as the sport screens name it. */
internal val BaseFragment.recycledViewPool: RecyclerView.RecycledViewPool?
    get() = getRecycledViewPool()

/** The row that holds the selection (the sport screens' name for currentSelectedRow). */
internal val RailRowAdapter.SavedState.selectedRow: Int
    get() = currentSelectedRow
