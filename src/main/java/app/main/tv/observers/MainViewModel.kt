/*
 * Holds the TV main menu's items, selected tab and panel open/closed state in LiveData and keeps
 * them in step with tab navigation. The init block starts collectors: panel state from the promo
 * cache flow, which also logs redirect analytics; opened positions from navigation; menu updates
 * from the facade, each of which re-runs loadMainMenu; and active subscriptions pushed into a
 * scoped LiveData. loadMainMenu wraps the facade's items with search and profile entries, picks
 * the selected position and hands the aliases to navigation. The selected position is kept in
 * SavedStateHandle, so later loads and navigation events share one stored value.
 */
package app.main.tv.observers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventMarker
import app.content.card2.MainMenuItem
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.SingleLiveEvent
import app.content.promo.settings.PromoInfoCache
import app.navigation.TabContainerNavigation
import app.session.state.PageStateHolder
import app.ui.visibility.PanelState as MainMenuState
import app.view.extensions.intOrZero
import app.view.extensions.mutateValue
import app.di.AppScopes
import app.main.tv.scope.ScopeHolder
import app.nav.fragment.MenuSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade
import timber.log.Timber
import tv.fenvinor.androidtv.R

class MainViewModel(
    private val mainFeatureFacade: MainFeatureFacade,
    private val res: ResourceManager,
    private val analytics: EventMarker,
    internal val mainScreenNavigation: TabContainerNavigation,
    private val state: SavedStateHandle
) : BaseViewModel() {

    /**
     * Keys into SavedStateHandle: the first holds the panel state LiveData, the second the
     * selected tab index.
     */
    internal companion object {
        private const val MAIN_MENU_VM_STATE_KEY = "MAIN_MENU_VM_STATE_KEY"
        private const val SELECTED_POS_KEY = "SELECTED_POS_KEY"
    }

    val progressEvent = SingleLiveEvent<Boolean>()

    val menuLiveData = MutableLiveData<MainMenuModel>()
    /**
     * Backed by SavedStateHandle, so the panel state survives recreation, and it starts OPEN when
     * nothing is saved.
     */
    val menuStateLiveData: MutableLiveData<MainMenuState> = state.getLiveData(MAIN_MENU_VM_STATE_KEY, MainMenuState.OPEN)

    private val featureProvider: PromoInfoCache by lazy {
        AppScopes.TV_SCOPE.getScope().getInstance(PromoInfoCache::class.java)
    }

    private val screenProvider: ActiveSubscriptionsLiveData by lazy {
        AppScopes.TV_SCOPE.getScope().getInstance(ActiveSubscriptionsLiveData::class.java, null)
    }

    /** Pushed by the menu fragment on every pre-draw pass. */
    val contentOffsetSetting = ContentOffsetSetting()

    /**
     * Its current page is read once by loadMainMenu and then cleared.
     */
    internal val presenterProvider: PageStateHolder by lazy {
        ScopeHolder.instance.getScope().getInstance(PageStateHolder::class.java, null)
    }

    init {
        analytics.trackRedirect("", "menu")
        // On the main thread: the menu state is LiveData, set here.
        launch(Dispatchers.Main) {
            featureProvider.flow().collect { menuState ->
                val currentState = menuStateLiveData.value
                // Maps the selected item's alias to a screen code; before the first menu load this
                // is null and no redirect is logged.
                val curScreen = when (menuLiveData.value?.let { it.items[it.selectedPos] }?.alias) {
                    "internal.search" -> MenuSelector.ScreenCode.SEARCH
                    "mymovies" -> MenuSelector.ScreenCode.MY
                    "multisubscriptions", "internal.purchased_multisubscription" -> MenuSelector.ScreenCode.SUBSCRIPTIONS
                    "movieshowcase" -> MenuSelector.ScreenCode.MOVIES
                    else -> null
                }
                curScreen?.let {
                    // Closing the panel over a known screen logs menu to screen, and opening it
                    // logs screen to menu. For example, a change from OPEN to CLOSED on "mymovies"
                    // logs ("menu", MY's code), while an unchanged state logs nothing.
                    if (currentState == MainMenuState.OPEN && currentState != menuState) {
                        analytics.trackRedirect("menu", it.code)
                    } else if (menuState == MainMenuState.OPEN && currentState != menuState) {
                        analytics.trackRedirect(it.code, "menu")
                    }
                }
                // Set even when the state is unchanged or no screen code matched.
                menuStateLiveData.value = menuState
            }
        }
        launch(Dispatchers.Main) { observeOpenedScreenPosition() }
        launch { observeMainMenuSelect() }

        launch {
            mainFeatureFacade.observeActiveSubscriptions(true).collect {
                // Switched to Main because the LiveData value setter must run on the main thread.
                withContext(Dispatchers.Main) {
                    screenProvider.value = it
                }
            }
        }
    }

    private suspend fun observeOpenedScreenPosition() {
        mainScreenNavigation.openedScreenPositionFlow().collect { pos ->
            // Saved, so a menu reload keeps the opened tab (a deep link's tab among them).
            state[SELECTED_POS_KEY] = pos
            // Before the first load there is no model to copy, so the position lives only in saved
            // state until loadMainMenu reads it.
            menuLiveData.value?.let { menuLiveData.mutateValue { it.copy(selectedPos = pos) } }
        }
    }

    private suspend fun observeMainMenuSelect() {
        mainFeatureFacade.mainMenuUpdatesFlow().collect { loadMainMenu() }
    }

    fun loadMainMenu() {
        // Collected on the main thread: two loads (the start's and a subscriptions update) may
        // overlap, and each takes the pending screen, the saved position and the navigation's
        // screen list in one go.
        launch(Dispatchers.Main) {
            mainFeatureFacade.mainMenuFlow()
                .map { items ->
                    items.toMutableList().apply {
                        // Search is always index 0 and profile is always last, so every facade
                        // index shifts by one. For example, [movieshowcase, mymovies] becomes
                        // [internal.search, movieshowcase, mymovies, internal.profile].
                        add(0, MainMenuItem("internal.search", res.getString(R.string.main_menu_search_title)))
                        add(MainMenuItem("internal.profile", res.getString(R.string.main_menu_profile_title)))
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { Timber.e(it) }
                .collect { items ->
                    val screen = presenterProvider.current?.path ?: "movieshowcase"
                    // Cleared so the pending screen applies to a single load; later loads fall
                    // back to the saved position.
                    presenterProvider.current = null
                    // A saved position wins over the pending screen. With nothing saved and screen
                    // "mymovies" in the list above, the index is 2; an unknown alias gives null,
                    // and 0 is sent to navigation.
                    val selectedPos = state.get<Int>(SELECTED_POS_KEY) ?: findScreenIndex(items, screen)
                    // Saved at once: the menu loads twice at the start (the fragment and the
                    // first subscriptions update), and the second load must keep the pending screen.
                    selectedPos?.let { state[SELECTED_POS_KEY] = it }
                    // Navigation returns the screens it knows and the position it actually
                    // selected, which may differ from the one asked for.
                    val menuSelectionModel = mainScreenNavigation.setScreenIds(items.map { it.alias }, selectedPos ?: 0)
                    // Only aliases known to navigation are published, together with navigation's
                    // own position.
                    menuSelectionModel.actualSelectedPos?.let { pos ->
                        menuLiveData.postValue(
                            MainMenuModel(
                                items = items.filter { menuSelectionModel.knownScreensIds.contains(it.alias) },
                                selectedPos = pos
                            )
                        )
                    } ?: Timber.e(IllegalStateException("actual selected screen is null for menuItems: $items and selected pos ${selectedPos ?: 0}"))
                }
        }
    }

    /**
     * Treats both subscription aliases as one screen, so asking for either matches whichever comes
     * first. Returns null when nothing matches.
     */
    fun findScreenIndex(screens: List<MainMenuItem>, alias: String): Int? {
        val subscriptionAliases = setOf("multisubscriptions", "internal.purchased_multisubscription")
        val aliases = if (alias in subscriptionAliases) subscriptionAliases else setOf(alias)
        return screens.indexOfFirst { aliases.contains(it.alias) }.takeIf { it >= 0 }
    }

    fun selectScreen(selectedPos: Int) {
        val screens = menuLiveData.value?.items
        // A missing menu counts as size 0, so every position is rejected before the first load.
        // With 4 items, position 4 is rejected.
        if (selectedPos < 0 || screens?.size.intOrZero() <= selectedPos) {
            Timber.e(IllegalStateException("Invalid position pos=$selectedPos screens.size=${screens?.size}"))
        } else {
            // Reselecting the current tab does nothing: no navigation and no click analytics.
            if (menuLiveData.value?.selectedPos == selectedPos) return
            // Navigation is told first; the model copy and the analytics event follow it.
            mainScreenNavigation.selectScreen(selectedPos)
            menuLiveData.value?.let { menuLiveData.mutateValue { it.copy(selectedPos = selectedPos) } }
            analytics.trackMenuClick(screens?.get(selectedPos)?.id ?: "")
        }
    }
}
