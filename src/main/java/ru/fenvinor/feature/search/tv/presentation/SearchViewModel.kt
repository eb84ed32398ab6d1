package ru.fenvinor.feature.search.tv.presentation

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.core.viewmodel.BaseViewModel
import app.content.promo.settings.PromoInfoCache
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.keyboard.assets.KeyboardAssetLoader
import app.rail.items.CatalogueItemBase
import app.rail.items.ContentItem
import app.search.di.scope.SearchNavigation
import app.search.model.SearchResult
import app.search.tv.ui.SearchDoSearchCoroutine
import app.search.tv.ui.SearchResultsFlow
import app.search.tv.ui.SearchTrackSelectCoroutine
import app.search.tv.ui.UiSearchResult
import app.ui.visibility.PanelState
import app.view.extensions.loadingWithValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.usecase.search.GetSearchAttributeUseCase
import ru.fenvinor.sdk.domain.usecase.search.SearchUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import app.core.resources.ResourceManager as Marker

/**
 * Search screen state: the typed query, the results rail, suggestions for the keyboard, voice input
 * and the analytics of picked results. An empty query shows the top searches.
 */
class SearchViewModel(
    @JvmField val searchUseCase: SearchUseCase,
    val navigation: SearchNavigation,
    val keyboardAssetLoader: KeyboardAssetLoader,
    @JvmField val errorConverter: AllErrorConverter,
    val searchAttributeUseCase: GetSearchAttributeUseCase,
    @JvmField val eventMarker: EventMarker,
    val settings: Marker,
) : BaseViewModel() {

    /** The query of the next search; set by [onQueryChanged] and [search]. */
    @JvmField
    var query: String = ""

    /** The query that was last sent, reported with picked results. */
    @JvmField
    var lastQuery: String = ""

    /** Alias of the latest result, the source of redirect analytics. */
    @JvmField
    var searchAlias: String = ""

    @JvmField
    var searchJob: Job? = null

    /** Title of the top-search rail shown for an empty query. */
    var fallbackTitle: String? = null

    /** Whether the search screen is the active one (keyboard in use). */
    var isActivated = false

    /** Whether results of a search are shown; back hides them first. */
    var searchState = false

    /** Whether the screen had focus when its view went away. */
    var hadFocus = false

    val tracker: EventMarker get() = eventMarker

    val searchActive = MutableLiveData<Boolean>()

    val searchInput = MutableLiveData<Resource<String>>()

    val suggestions = MutableLiveData<List<String>>(emptyList())

    private val searchStates = MutableLiveData<Resource<UiSearchResult>>()

    /**
     * Active while the screen observes it: every refresh searches the current query, replacing the
     * search still running.
     */
    val unitEvent: LiveData<Unit> = trigger.switchMap {
        doSearch(query)
        MutableLiveData<Unit>()
    }

    private var recognizer: SpeechRecognizer? = null

    private var lastError: Throwable? = null

    fun getSearchStates(): LiveData<Resource<UiSearchResult>> = searchStates

    fun onQueryChanged(text: String) {
        search(text, true)
    }

    /**
     * Sets the query and starts the search. With [fromKeyboard] false (a picked suggestion) the
     * results are shown right away.
     */
    fun search(text: String, fromKeyboard: Boolean) {
        query = text
        if (!fromKeyboard) searchState = true
        refresh()
    }

    private fun doSearch(text: String) {
        searchStates.loadingWithValue(searchStates.value?.data)
        lastQuery = text
        val upstream: Flow<SearchResult> = if (text.isNotEmpty()) {
            searchUseCase.search(text, SEARCH_PAGE_SIZE, 0)
        } else {
            searchUseCase.getTopSearch(SEARCH_PAGE_SIZE, 0)
        }
        // The old job is cancelled first, so stale results never overwrite newer ones.
        searchJob?.cancel()
        @Suppress("UNCHECKED_CAST")
        val onStart = SearchDoSearchCoroutine(null, this, text) as suspend FlowCollector<UiSearchResult>.() -> Unit
        searchJob = launch {
            SearchResultsFlow(upstream, this@SearchViewModel, text)
                .onStart(onStart)
                .catch { throwable ->
                    lastError = throwable
                    // Posted: the search runs off the main thread.
                    searchStates.postValue(Resource.Error(throwable, searchStates.value?.data))
                }
                .collect { result ->
                    lastError = null
                    suggestions.postValue(result.items.filterIsInstance<ContentItem>().map { it.name }.distinct().take(SUGGESTIONS_COUNT))
                    searchStates.postValue(Resource.Success(result))
                }
        }
    }

    /** A search for a typed query puts its results on screen, which back hides first. */
    fun onSearchStarted() {
        if (lastQuery.isNotEmpty()) searchState = true
    }

    fun setSearchHidden() {
        searchState = false
    }

    /**
     * The search in use hides the main menu, which the keyboard and the query line start under;
     * leaving it (left out of the keyboard, back) opens the menu again.
     */
    fun activateSearch(active: Boolean) {
        AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache::class.java)
            .offer(if (active) PanelState.HIDDEN else PanelState.OPEN)
        if (active && searchStates.value == null) refresh()
    }

    /** Retry after an error: the error is reported and the last query is searched again. */
    fun trackError() {
        lastError?.let { (eventMarker as AnalyticsTrackerImpl).trackError(it, "search") }
        query = lastQuery
        refresh()
    }

    fun onTrackSelected(cell: CatalogueItemBase) {
        @Suppress("UNCHECKED_CAST")
        launch(block = SearchTrackSelectCoroutine(this, cell, null) as suspend CoroutineScope.() -> Unit)
    }

    fun createRecognizer(speechRecognizer: SpeechRecognizer) {
        recognizer?.destroy()
        recognizer = speechRecognizer.apply { setRecognitionListener(VoiceListener()) }
    }

    fun startVoiceSearch() {
        recordVoiceQuery()
    }

    /** Starts listening; the recognized text comes to [searchInput]. */
    fun recordVoiceQuery() {
        val speechRecognizer = recognizer ?: return
        searchInput.value = Resource.Loading()
        speechRecognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        )
    }

    override fun onCleared() {
        recognizer?.destroy()
        recognizer = null
        super.onCleared()
    }

    private inner class VoiceListener : RecognitionListener {
        override fun onResults(results: Bundle?) {
            val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
            searchInput.value = if (text.isNullOrEmpty()) {
                Resource.Error(IllegalStateException("nothing recognized"), query)
            } else Resource.Success(text)
        }

        override fun onError(error: Int) {
            searchInput.value = Resource.Error(IllegalStateException("recognition error $error"), query)
        }

        override fun onReadyForSpeech(params: Bundle?) = Unit
        override fun onBeginningOfSpeech() = Unit
        override fun onRmsChanged(rmsdB: Float) = Unit
        override fun onBufferReceived(buffer: ByteArray?) = Unit
        override fun onEndOfSpeech() = Unit
        override fun onPartialResults(partialResults: Bundle?) = Unit
        override fun onEvent(eventType: Int, params: Bundle?) = Unit
    }

    companion object {
        private const val SEARCH_PAGE_SIZE = 15
        private const val SUGGESTIONS_COUNT = 5
    }
}
