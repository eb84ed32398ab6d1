/*
 * Settings menu screen. onCreate gets a SettingsMenuViewModel from the settings menu scope's
 * factory and restores a focus flag. The child navigator is attached only between onResume and
 * onPause. uiState emissions are drawn into a SecondaryNavigationView, while event streams show
 * errors or the promocode dialog.
 */
package app.settings.menu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.factory.ViewModelFactory
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.nav.fragment.FragmentNavigator
import app.promocode.dialog.PromocodeDialog
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel
import ru.fenvinor.ui.tv.views.navigationView.SecondaryNavigationView
import tv.fenvinor.androidtv.R
import unnamed.ScreenNameFactory
import com.github.terrakok.cicerone.NavigatorHolder

/** Фрагмент меню настроек. */
internal class SettingsMenuFragment : BaseFragment (
    R.layout.fragment_settings_menu
), ErrorAction {

    /**
     * Re-sends the current menuItems value to updateMenuItems; does nothing if that value is still
     * null.
     */
    override fun performAction() {
        viewModel.menuItems.value?.let { viewModel.updateMenuItems(it) }
    }

    /** Навигатор меню. */
    private val menuRouter by lazy {
        // Lazy because requireActivity needs an attached fragment; first used in onResume. It
        // places screens into settingsMenuContainer through childFragmentManager.
        FragmentNavigator(
            activity = requireActivity(),
            fragmentManager = childFragmentManager,
            containerId = R.id.settingsMenuContainer,
            transitionAnimations = ScreenNameFactory.factory2
        )
    }

    /** Держатель навигатора меню. */
    private val settingsStorage: NavigatorHolder by lazy {
        // The holder is looked up in the settings menu scope under the SETTINGS_NAME key.
        AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
            .getInstance(NavigatorHolder::class.java, SETTINGS_NAME)
    }

    /** Вью модель. */
    lateinit var viewModel: SettingsMenuViewModel

    /** Марка о положении фокуса. */
    private var hasMenuFocus: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // False on a fresh start; after recreation, it holds whether the menu had focus when state
        // was saved.
        hasMenuFocus =
            savedInstanceState?.getBoolean(HAS_MENU_FOCUS_TAG, false) ?: false

        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val parentFactory = scope.getInstance(ViewModelFactory::class.java, null)
        // Wraps the scope's factory so the view model can use saved state; the third argument is
        // passed as null.
        val factory = SavedStateViewModelFactory(
            this@SettingsMenuFragment,
            parentFactory,
            null
        )
        viewModel = ViewModelProvider(this, factory).get(SettingsMenuViewModel::class.java)
    }

    override fun onPause() {
        // Mirrors onResume: the navigator is detached before the superclass pauses.
        settingsStorage.removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        settingsStorage.setNavigator(menuRouter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val navigationView = getNavigationView()
        // Without a view, such as after the view is destroyed, false is saved.
        val hasFocus = navigationView?.hasFocus() ?: false
        outState.putBoolean(HAS_MENU_FOCUS_TAG, hasFocus)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeMenuItems(viewLifecycleOwner)

        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event is LiveEvent.ErrorEvent) {
                    ErrorDisplayUtils.displayError(this, event.throwable)
                }
            }
        )

        viewModel.messageEvents.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event is LiveEvent.ClearEvent) {
                    PromocodeDialog().show(childFragmentManager)
                }
            }
        )

        // Every emission overwrites the restored flag, so the focus decision follows the latest
        // isAuthorized value.
        viewModel.isAuthorized.observe(viewLifecycleOwner, Observer { hasMenuFocus = it })

        /**
         * Observes the menu model to update the navigation view
         */
        viewModel.uiState.distinctUntilChanged().observe(viewLifecycleOwner, Observer { menuModel ->
            val navigationView = getNavigationView()!!
            // Items are replaced only when the count differs. A new list of the same size keeps
            // the old rows.
            if (navigationView.childCount != menuModel.items.size) {
                navigationView.setItems(menuModel.items, true)
            }
            // One-shot: the flag is cleared first, so later emissions do not steal focus again.
            if (hasMenuFocus) {
                hasMenuFocus = false
                getNavigationView()!!.requestFocus()
            }
            // Selection is applied on every emission, even when the items were not reset.
            navigationView.selectPosition(menuModel.selectedPos)
            navigationView.setKeepLastSelected(true)
            // Listeners are rebuilt on each emission, so they hold the latest menuModel and not a
            // stale one.
            navigationView.setItemSelectedCallback(MenuSelectionHandler(this, menuModel))

            navigationView.setOnMenuFocusChangeListener(
                NavigationStateListener(navigationView, this, menuModel)
            )

            // Clicks go through a new MenuItemClickFunction that holds this view model.
            navigationView.setOnItemClickListener(MenuItemClickFunction(viewModel)::invoke)
        })

    }

    /** Возвращает вью меню. */
    private fun getNavigationView(): SecondaryNavigationView? =
        view?.findViewById(R.id.settingsMenuNavigationView)

    companion object {
        /** Название настроек. */
        const val SETTINGS_NAME = "SETTINGS_NAME"

        // Bundle key that carries the focus flag from onSaveInstanceState to onCreate.
        private const val HAS_MENU_FOCUS_TAG = "HAS_MENU_FOCUS_TAG"
    }
}
