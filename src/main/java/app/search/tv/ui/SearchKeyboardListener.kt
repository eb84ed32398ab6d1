/*
 * Turns on-screen keyboard events into edits of the search line and calls on the view model. A key
 * press or delete trims the current text, rebuilds it through the fragment's updateQueryText,
 * writes the result back to the field and then reports it through onQueryChanged, so the view
 * model gets the text that is on screen. Focusing a suggestion logs an analytics event. Selecting
 * one logs an event and also runs a search. Voice input needs the audio permission and asks for it
 * when it is missing. Several callbacks do nothing.
 */
package app.search.tv.ui

import android.widget.EditText
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTrackerImpl
import app.analytics.events.SearchEvent
import app.tv.keyboard.settings.KeyboardListener
import ru.fenvinor.feature.search.tv.presentation.SearchViewModel
import tv.fenvinor.androidtv.R

class SearchKeyboardListener(val fragment: SearchFragment) : KeyboardListener {
    override fun onKeyClick(letter: String) {
        val searchFragment = fragment
        val text = (searchFragment.findCachedViewById(R.id.searchLine) as EditText).text.toString()
        // Trimming first drops leading and trailing spaces from the text already typed before the
        // letter is applied.
        val trimmed = text.trim()
        val updateQueryText = searchFragment.updateQueryText(trimmed, true, letter)
        (searchFragment.findCachedViewById(R.id.searchLine) as EditText).setText(updateQueryText)
        searchFragment.viewModel.onQueryChanged(updateQueryText)
    }

    override fun onSuggestionFocused(suggestion: String) {
        // The tracker is cast to the concrete implementation to reach its event sender, and any
        // other tracker type throws ClassCastException.
        val searchViewModel: SearchViewModel = fragment.viewModel
        (searchViewModel.tracker as AnalyticsTrackerImpl).eventSender.logEvent(SearchEvent("focus", suggestion))
    }

    override fun onClear() {
        (fragment.findCachedViewById(R.id.searchLine) as EditText).setText("")
        // Clearing empties the field and also sends an empty query, so the view model does not
        // keep the old one.
        fragment.viewModel.onQueryChanged("")
    }

    fun onLanguageSwitch() {
    }

    override fun onVoiceClick() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0) {
            (fragment.findCachedViewById(R.id.searchLine) as EditText).text.clear()
            (fragment.findCachedViewById(R.id.searchLine) as EditText).hint = fragment.recognitionPrompt
            // The text is cleared and the prompt hint is set before recognition starts, so the
            // prompt shows while listening.
            fragment.viewModel.startVoiceSearch()
        } else {
            // Voice search is not started here; the answer comes back to the fragment under
            // request code 1.
            fragment.requestPermissions(arrayOf("android.permission.RECORD_AUDIO"), 1)
        }
    }

    override fun onMoveFocusLeft() {
        fragment.setSearchActive(false)
    }

    override fun onSuggestionClick(suggestion: String) {
        (fragment.findCachedViewById(R.id.searchLine) as EditText).setText(suggestion)
        val searchViewModel: SearchViewModel = fragment.viewModel
        (searchViewModel.tracker as AnalyticsTrackerImpl).eventSender.logEvent(SearchEvent("select", suggestion))
        // The suggestion is searched directly rather than through onQueryChanged.
        searchViewModel.search(suggestion, false)
    }

    override fun onDelete() {
        val searchFragment = fragment
        val text = (searchFragment.findCachedViewById(R.id.searchLine) as EditText).text.toString()
        val trimmed = text.trim()
        // Passing false with an empty letter takes updateQueryText's delete path.
        val updateQueryText = searchFragment.updateQueryText(trimmed, false, "")
        (searchFragment.findCachedViewById(R.id.searchLine) as EditText).setText(updateQueryText)
        searchFragment.viewModel.onQueryChanged(updateQueryText)
    }

    override fun onKeyLongClick(value: String) {
        // empty
    }

    override fun onShift() {
        // empty
    }

    override fun onSpace() {
        // empty
    }

    override fun onTextInput(charSequence: String) {
        // empty
    }

    override fun onDone() {
        // empty
    }
}
