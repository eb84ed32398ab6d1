/*
 * Passes each observed value, cast to Boolean, to the fragment's setSearchActive.
 */
package app.search.tv.ui

import androidx.lifecycle.Observer

class SearchActiveObserver<T>(val fragment: SearchFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val isActive = t as Boolean
        fragment.setSearchActive(isActive)
    }
}
