/*
 * Casts each emitted value to a list of strings and shows it as keyboard suggestions;
 * requireView() needs the fragment's view to exist.
 */
package app.search.tv.ui

import androidx.lifecycle.Observer
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.RusEngKeyboardView
import tv.fenvinor.androidtv.R

class SuggestionsObserver<T>(
    private val fragment: SearchFragment,
) : Observer<T> {

    override fun onChanged(suggestions: T) {
        suggestions as List<String>

        fragment.requireView().findViewById<RusEngKeyboardView>(R.id.searchKeyboard)
            .setSuggestions(suggestions)
    }

}
