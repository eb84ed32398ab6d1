package app.contentcard.presentation

import android.os.Parcelable
import app.di.scope.ScopeNode
import toothpick.Scope

/**
 * Saved state of one content card section: the entry under [section] in the map shared by all
 * section delegates.
 */
object SectionStateHolder {
    fun <K> from(states: MutableMap<K, Parcelable?>, section: K): KeyedContainerProvider =
        @Suppress("UNCHECKED_CAST")
        KeyedContainerProvider.Companion.create(states as MutableMap<K, Parcelable>, section)
}

/** The scope of this node; it must be open already. */
internal fun ScopeNode.scope(): Scope = getScope()

fun SeasonsDialogFragment.Companion.newInstance(): SeasonsDialogFragment = SeasonsDialogFragment()

/** The view type a spec's holders are pooled under. */
val app.recycler.prefetch.ViewHolderSpec.viewType: Int get() = id

/** How many holders of a spec are prepared ahead. */
val app.recycler.prefetch.ViewHolderSpec.count: Int get() = prefetchCount
