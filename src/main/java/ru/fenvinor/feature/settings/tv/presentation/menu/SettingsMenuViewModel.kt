/*
 * Drives the TV settings side menu. It keeps a fixed list of six entries, turns them into
 * navigation items with a restored selection, and keeps selection, login state and navigation in
 * step with a router and interactor taken from the settings-menu scope. The view calls
 * observeMenuItems, which passes menuItems to updateMenuItems; that method registers the entry
 * aliases and starting position with the router and posts uiState. Coroutines started in init
 * follow four sources: the router's opened-screen position, the navigation API's login flow, and
 * the interactor's events and screen requests. The selected position is kept in SavedStateHandle
 * so it can be restored later.
 */
package ru.fenvinor.feature.settings.tv.presentation.menu

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTrackerImpl
import app.analytics.EventMarker
import app.analytics.events.MenuEvent
import app.analytics.screen.ScreenSection
import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.di.AppScopes
import app.settings.tv.binding.FeatureComponent
import app.settings.tv.binding.SettingsFeature
import app.settings.menu.SettingsScreenRouter
import app.settings.menu.SettingsMenuInteractor
import app.settings.menu.MenuItem
import app.settings.menu.MenuModel
import app.ui.navigation.model.SecondaryNavigationViewItem as NavigationItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.fenvinor.core.providers.resources.ResourceDataManager
import toothpick.InjectConstructor
import app.view.extensions.mutateValue
import app.view.extensions.completeState

@InjectConstructor
class SettingsMenuViewModel(
    val dependencies: SettingsFeature,
    private val analytics: EventMarker,
    private val resources: Marker,
    private val savedState: SavedStateHandle
) : BaseViewModel() {

    val isAuthorized = MutableLiveData<Boolean>()
    val uiState = MutableLiveData<MenuModel>()
    val navigationEvents = SingleLiveEvent<LiveEvent>()
    val messageEvents = SingleLiveEvent<LiveEvent>()
    /**
     * The router is shared through the settings-menu scope. Selections go to it through
     * selectScreen and come back through openedScreenPositionFlow.
     */
    val menuStorage = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE
        .getScope().getInstance(SettingsScreenRouter::class.java)

    /**
     * The interactor is fetched on first use, inside the init coroutines, rather than at
     * construction.
     */
    private val menuInteractor = lazy {
        AppScopes.SETTINGS_MENU_INTERNAL_SCOPE
            .getScope().getInstance(SettingsMenuInteractor::class.java, null)
    }
    /**
     * The order of this list fixes the positions used everywhere else. Index 0 is the account
     * entry and index 5 is the promocode entry, and these indices are what the router and saved
     * state store.
     */
    @JvmField val menuItems = MutableLiveData<List<MenuItem>>(
        (resources as ResourceDataManager).let { manager ->
            listOf(
                MenuItem(
                    title = manager.getString(tv.fenvinor.androidtv.R.string.settings_item_account),
                    alias = ACCOUNT_SCREEN_NAME,
                    analyticsName = ScreenSection.ACCOUNT
                ),
                MenuItem(
                    title = manager.getString(tv.fenvinor.androidtv.R.string.settings_item_main),
                    alias = MAIN_SCREEN_NAME,
                    analyticsName = ScreenSection.MAIN
                ),
                MenuItem(
                    title = manager.getString(tv.fenvinor.androidtv.R.string.settings_item_payments),
                    alias = PAYMENTS_SCREEN_NAME,
                    analyticsName = ScreenSection.PAYMENTS
                ),
                MenuItem(
                    title = manager.getString(tv.fenvinor.androidtv.R.string.settings_item_subscription),
                    alias = SUBSCRIPTIONS_SCREEN_NAME,
                    analyticsName = ScreenSection.SUBSCRIPTION
                ),
                MenuItem(
                    title = manager.getString(tv.fenvinor.androidtv.R.string.settings_item_support),
                    alias = SUPPORT_SCREEN_NAME,
                    analyticsName = ScreenSection.SUPPORT
                ),
                MenuItem(
                    title = manager.getString(tv.fenvinor.androidtv.R.string.settings_item_promocode),
                    alias = PROMOCODE_SCREEN_NAME,
                    analyticsName = ScreenSection.PROMOCODE
                )
            )
        }
    )


    init {
        launch {
            // Each reported position is saved first, so a later updateMenuItems starts from it.
            // uiState is copied only when it already holds a model, so positions arriving before
            // the first updateMenuItems reach saved state only.
            menuStorage.openedScreenPositionFlow().collect { position ->
                savedState[SELECTED_POS_KEY] = position
                withContext(Dispatchers.Main) { uiState.value?.let { uiState.mutateValue { it.copy(selectedPos = position) } } }
            }
        }
        launch {
            dependencies.getNavigationApi().flow().collect {
                // postValue lets the flow deliver from any thread.
                isAuthorized.postValue(it)
            }
        }
        launch {
            menuInteractor.value.events.flow()
                .collect { event ->
                    withContext(Dispatchers.Main) { navigationEvents.value = event }
                }
        }
        launch {
            // A screen asked for from outside the menu gets its item selected; the promocode entry
            // has no screen and opens its dialog instead.
            menuInteractor.value.screenRequests.flow().collect { screenName ->
                withContext(Dispatchers.Main) {
                    // Entries are matched by alias. A label with no entry gives -1 and selects
                    // nothing.
                    val position = menuItems.value?.indexOfFirst { it.alias == screenName.label } ?: -1
                    if (position != -1) onItemSelected(position)
                    if (screenName.label == PROMOCODE_SCREEN_NAME) messageEvents.completeState()
                }
            }
        }
    }

    fun observeMenuItems(viewLifecycleOwner: LifecycleOwner) {
        menuItems.observe(viewLifecycleOwner, Observer(::updateMenuItems))
    }

    /**
     * Logs a settings menu event named after the entry's analytics section, then asks the router
     * to open that screen. pos must index an entry of menuItems, because get throws otherwise.
     */
    fun onItemSelected(pos: Int) {
        menuItems.value?.get(pos)?.let {
            val element = it.analyticsName
            (analytics as AnalyticsTrackerImpl).eventSender.logEvent(MenuEvent("settings", element.value))
        }
        menuStorage.selectScreen(pos)
    }

    fun updateMenuItems(settingsMenuList: List<MenuItem>) {
        // Uses the saved position if there is one. On the first run it stores 0, so the account
        // entry starts selected and later calls find the key.
        val headerIndex = savedState.get<Int>(SELECTED_POS_KEY) ?: run {
            savedState.set(SELECTED_POS_KEY, 0)
            0
        }
        // The router receives the aliases in list order, so its screen ids line up with the
        // positions passed to onItemSelected.
        menuStorage.setScreenIds(settingsMenuList.map { it.alias }, headerIndex)
        val menuItems = settingsMenuList.map { item ->
            when (item.alias) {
                // Only the promocode entry gets an icon and its own background; every other entry
                // shows just its title.
                PROMOCODE_SCREEN_NAME -> NavigationItem(
                    name = item.title,
                    icon = tv.fenvinor.androidtv.R.drawable.icon_promocode_24,
                    backgroundDrawableRes = tv.fenvinor.androidtv.R.drawable.selector_background_menu_item_white_15
                )
                else -> NavigationItem(item.title)
            }
        }
        // Posted rather than set, so the model reaches observers on the main thread after this
        // call returns.
        uiState.postValue(MenuModel(menuItems, headerIndex))
    }


    /**
     * The aliases also serve as keys compared against screenName.label from screen requests.
     * SELECTED_POS_KEY names the saved-state entry.
     */
    companion object {
        private const val SELECTED_POS_KEY = "SELECTED_POS_KEY"
        private const val ACCOUNT_SCREEN_NAME = "ACCOUNT_SCREEN_NAME"
        private const val MAIN_SCREEN_NAME = "MAIN_SCREEN_NAME"
        private const val PAYMENTS_SCREEN_NAME = "PAYMENTS_SCREEN_NAME"
        private const val SUBSCRIPTIONS_SCREEN_NAME = "SUBSCRIPTIONS_SCREEN_NAME"
        private const val SUPPORT_SCREEN_NAME = "SUPPORT_SCREEN_NAME"
        private const val PROMOCODE_SCREEN_NAME = "PROMOCODE_SCREEN_NAME"
    }
}
