/*
 * Hosts the TV main screen: a side menu panel built from the view model's menu, and a content
 * container whose child screens are shown by a navigator lent to a shared holder while the
 * fragment is started. Once the first layout has measured the panel and the container, the menu
 * observer fills the navigation view and builds three animator groups from those widths. A
 * pre-draw listener, attached between onStart and onStop, turns the panel background's current
 * translation into the content offset on every frame and publishes it. Back presses either reopen
 * the menu or raise the exit dialog through the view model's progress event.
 */
package app.main.tv.observers

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.nav.fragment.MainNavigationHolder
import app.nav.fragment.FragmentNavigator as ScreenNavigator
import app.core.viewmodel.factory.SavedStateViewModelFactory
import app.core.viewmodel.factory.ViewModelFactory
import app.di.AppScopes
import app.content.card2.MainMenuItem
import app.content.promo.settings.FloatSettingLiveData
import app.main.tv.scope.ScopeHolder
import app.animation.AnimatorGroup
import app.client.ui.views.navigation.item.MenuItemData
import app.ui.visibility.PanelState
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.ui.tv.views.navigationView.MainNavigationView
import tv.fenvinor.androidtv.R

/**
 * Every view lookup goes through getCachedView, so views are found once per view hierarchy and the
 * cache is emptied when that hierarchy is destroyed.
 */
class MainMenuFragment : BaseFragment(R.layout.fragment_main) {

    private lateinit var viewModel: MainViewModel
    /**
     * Stays null until the first menu arrives after layout, so every use in the lifecycle
     * callbacks goes through a safe call.
     */
    var expandAnimator: AnimatorGroup? = null
    var collapseAnimator: AnimatorGroup? = null
    var resetAnimator: AnimatorGroup? = null
    /**
     * Maps view ids to views of the current hierarchy only; it is cleared in both onDestroyView
     * and onViewDestroyed so no view from a destroyed hierarchy is handed out.
     */
    private val viewCache = HashMap<Int, View?>()
    /**
     * Saved in onSaveInstanceState and restored in onCreate; it starts as OPEN when nothing was
     * saved.
     */
    var menuState: PanelState = PanelState.OPEN

    companion object {
        private const val MAIN_MENU_FRAGMENT_STATE_KEY = "MAIN_MENU_FRAGMENT_STATE_KEY"
        private const val MAIN_NAVIGATION_NAME = "MAIN_NAVIGATION_NAME"
        private const val MENU_SPEED = 400L
    }

    /**
     * Created on first use in onStart and reused afterwards, so the identity check in onStop
     * compares against the same instance that was registered.
     */
    private val navigatorLazy = lazy {
        ScreenNavigator(
            activity = requireActivity(),
            fragmentManager = childFragmentManager,
            containerId = R.id.mainContainer,
            transitionAnimations = null,
        )
    }

    private val navigatorHolderLazy: Lazy<MainNavigationHolder> = lazy {
        ScopeHolder.instance.getScope().getInstance(
            MainNavigationHolder::class.java, MAIN_NAVIGATION_NAME,
        )
    }

    private val backgroundSettingsLazy: Lazy<FloatSettingLiveData> = lazy {
        AppScopes.TV_SCOPE.getScope().getInstance(FloatSettingLiveData::class.java)
    }

    /**
     * The width is read once and cached for the fragment's lifetime; if the view is missing or not
     * a LinearLayout it is fixed at 0. It must first be read after layout, which the global layout
     * listener below ensures.
     */
    private val menuWidthLazy: Lazy<Float> = lazy { (getCachedView(R.id.mainMenu) as? LinearLayout)?.measuredWidth?.toFloat() ?: 0f }
    private val containerWidthLazy: Lazy<Float> = lazy { (getCachedView(R.id.mainContainer) as? FrameLayout)?.measuredWidth?.toFloat() ?: 0f }
    /**
     * With a container 1920 wide and a menu 300 wide, this is 1620 and toOffsetLazy is 1920, so
     * getTravelDistance gives 300, the menu width.
     */
    private val fromOffsetLazy: Lazy<Float> = lazy { getContainerWidth() - getMenuWidth() }
    private val toOffsetLazy: Lazy<Float> = lazy { getContainerWidth() }
    /**
     * Recomputed on each call, but from the cached widths, so it equals fromOffsetLazy's value.
     */
    fun getMenuOffset() = getContainerWidth() - getMenuWidth()
    fun getTravelDistance() = toOffsetLazy.value - fromOffsetLazy.value
    fun getNegativeMenuWidth(): Float = -getMenuWidth()
    fun getNegativeContainerWidth(): Float = -getContainerWidth()

    fun getMenuWidth() = menuWidthLazy.value
    fun getContainerWidth() = containerWidthLazy.value

    private val navigatorHolder: MainNavigationHolder
        get() = navigatorHolderLazy.value

    // Shifts the content container by the part of the menu background that is still visible.
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        val mainMenuBgView = getCachedView(R.id.mainMenuBackground) as FrameLayout
        val backgroundSettings = backgroundSettingsLazy.value
        // Only a background shifted past containerWidth minus menuWidth gives a positive offset:
        // with 300 and 1920, a translation of 1700 gives 80, and any translation up to 1620,
        // negative ones included, gives 0.
        val newValue = maxOf(0.0f, mainMenuBgView.translationX + getMenuWidth() - getContainerWidth())
        // Writing only on change keeps observers of the setting from being notified on every frame
        // with the same value.
        if (backgroundSettings.value != newValue) {
            backgroundSettings.value = newValue
        }
        getCachedView(R.id.mainContainer)?.translationX = newValue

        viewModel.contentOffsetSetting.update(newValue)

        // Returning true lets the frame draw; false would cancel it.
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any navigator left in the shared holder is removed; this fragment registers its own in
        // onStart.
        navigatorHolder.removeNavigator()
        val scope = ScopeHolder.instance.getScope()
        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(
                owner = this,
                viewModelFactory = scope.getInstance(ViewModelFactory::class.java, null),
                defaultArgs = null,
            ),
        ).get(MainViewModel::class.java)

        if (savedInstanceState != null) {
            // A missing entry, or one that is not a PanelState, falls back to OPEN.
            menuState = savedInstanceState.getSerializable(MAIN_MENU_FRAGMENT_STATE_KEY) as? PanelState ?: PanelState.OPEN
        }
        viewModel.loadMainMenu()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onPause() {
        // Each group is paused here and resumed animator by animator in onResume; resuming an
        // animator that is not paused does nothing.
        expandAnimator?.pauseAll()
        collapseAnimator?.pauseAll()
        resetAnimator?.pauseAll()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        expandAnimator?.animators?.forEach { it.resume() }
        collapseAnimator?.animators?.forEach { it.resume() }
        resetAnimator?.animators?.forEach { it.resume() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(MAIN_MENU_FRAGMENT_STATE_KEY, menuState)
    }

    override fun onStart() {
        super.onStart()
        navigatorHolder.setNavigator(navigatorLazy.value)

        val mainMenuBgView = getCachedView(R.id.mainMenuBackground) as FrameLayout
        // The listener is attached to the background's tree observer here and detached in onStop,
        // so offsets are only pushed while the fragment is started. The cast needs the view
        // hierarchy to exist.
        mainMenuBgView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onStop() {

        val mainMenuBgView = getCachedView(R.id.mainMenuBackground) as FrameLayout
        mainMenuBgView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)

        // The navigator is removed only if it is still the holder's current one, so a navigator
        // registered later by someone else is left in place.
        with(navigatorHolder) { if (currentNavigator == navigatorLazy.value) removeNavigator() }
        super.onStop()
    }

    override fun handleUnhandledBack(): Boolean {
        // With the menu open, back asks for the exit dialog; otherwise it only opens the menu.
        // Either way true is returned, so back is always consumed here.
        if (viewModel.menuStateLiveData.value == PanelState.OPEN) {
            viewModel.progressEvent.value = true
        } else {
            viewModel.menuStateLiveData.value = PanelState.OPEN
        }
        return true
    }

    override fun onViewDestroyed() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getCachedView(R.id.mainNavigationView) as MainNavigationView).setOnOutClickListener {
            (getCachedView(R.id.mainContainer) as FrameLayout).requestFocus(View.FOCUS_RIGHT)
        }

        (getCachedView(R.id.mainMenuBackground) as FrameLayout).measure(
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        (getCachedView(R.id.mainMenuOkkoLogo) as ImageView).visibility = View.GONE
        (getCachedView(R.id.mainMenuBackground) as FrameLayout).translationX = 0f

        viewModel.progressEvent.observe(viewLifecycleOwner, Observer { showDialog ->
            if (showDialog) {
                val title = getString(R.string.exit_dialog_title)
                val description = getString(R.string.exit_dialog_description)
                MainExitDialogFragment().apply {
                    this.title = title
                    this.description = description
                }.show(childFragmentManager)
            }
        })

        // The menu observer is added after the first layout, so the widths read below are measured.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A view destroyed before its first layout has no lifecycle owner left to observe with.
        if (this@MainMenuFragment.view !== view) return
        // distinctUntilChanged skips a menu equal to the last one delivered, so only a changed
        // menu reaches this block.
        viewModel.menuLiveData.distinctUntilChanged().observe(viewLifecycleOwner, Observer { menu ->

            (getCachedView(R.id.mainMenuOkkoLogo) as ImageView).visibility = View.VISIBLE

            val menuNavigation = getCachedView(R.id.mainNavigationView) as MainNavigationView

            // Items and animators are built only while the navigation view is empty; later menus
            // just move the selection.
            if (menuNavigation.childCount == 0) {

                val items = menu.items.map { menuItem: MainMenuItem ->


                    val resourceIds = when (menuItem.alias) {
                        "internal.search" -> R.drawable.icon_main_search to R.drawable.icon_main_search_filled
                        "home", "movieshowcase" -> R.drawable.icon_main_home to R.drawable.icon_main_home_filled
                        "mymovies" -> R.drawable.icon_main_my_movies to R.drawable.icon_main_my_movies_filled
                        "multisubscriptions", "internal.purchased_multisubscription" -> R.drawable.icon_main_subscriptions to R.drawable.icon_main_subscriptions_filled
                        "root-sport" -> R.drawable.icon_main_sport to R.drawable.icon_main_sport_filled
                        "internal.settings" -> R.drawable.icon_main_settings to R.drawable.icon_main_settings_filled
                        "internal.profile" -> R.drawable.icon_main_profile to R.drawable.icon_main_profile_filled
                        "mainkids" -> R.drawable.icon_main_kids to R.drawable.icon_main_kids_filled
                        else -> R.drawable.icon_main_movies to R.drawable.icon_main_movies_filled
                    }


                    MenuItemData(
                        title = menuItem.name,
                        unselectedIcon = requireContext().getDrawable(resourceIds.first)!!,
                        selectedIcon = requireContext().getDrawable(resourceIds.second)!!,
                    )
                }
                menuNavigation.setItems(
                    menuItems = items,
                    selectedPosition = menu.selectedPos,
                )

                (getCachedView(R.id.mainMenuBackground) as FrameLayout).measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                // With menu 300 and container 1920, this group moves the background from 0 to 1620
                // and the navigation view and logo from 0 to 300.
                val leftMenuAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainMenuBackground) as FrameLayout),
                    "translationX",
                    0f,
                    getMenuOffset()
                )

                val navigationMenuAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainNavigationView) as MainNavigationView),
                    "translationX",
                    0f,
                    getTravelDistance()
                )

                val logoAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainMenuOkkoLogo) as ImageView),
                    "translationX",
                    0f,
                    getTravelDistance()
                )

                expandAnimator = AnimatorGroup(
                    leftMenuAnimator,
                    navigationMenuAnimator,
                    logoAnimator
                ).applyAnimatorSettings(MENU_SPEED)

                // With the same widths, the background goes from 1620 to -300 and the navigation
                // view and logo from 300 to -1920.
                val collapseLeftMenuAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainMenuBackground) as FrameLayout),
                    "translationX",
                    getMenuOffset(),
                    getNegativeMenuWidth()
                )

                val collapseNavigationAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainNavigationView) as MainNavigationView),
                    "translationX",
                    getTravelDistance(),
                    getNegativeContainerWidth()
                )

                val collapseLogoAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainMenuOkkoLogo) as ImageView),
                    "translationX",
                    getTravelDistance(),
                    getNegativeContainerWidth()
                )
                collapseAnimator = AnimatorGroup(
                    collapseLeftMenuAnimator,
                    collapseNavigationAnimator,
                    collapseLogoAnimator
                ).applyAnimatorSettings(MENU_SPEED)

                // With the same widths, this brings the background from -300 and the navigation
                // view and logo from -1920 back to 0.
                val expandLeftMenuAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainMenuBackground) as FrameLayout),
                    "translationX",
                    getNegativeMenuWidth(),
                    0f
                )

                val expandNavigationAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainNavigationView) as MainNavigationView),
                    "translationX",
                    getNegativeContainerWidth(),
                    0f
                )

                val expandLogoAnimator = ObjectAnimator.ofFloat(
                    (getCachedView(R.id.mainMenuOkkoLogo) as ImageView),
                    "translationX",
                    getNegativeContainerWidth(),
                    0f
                )
                resetAnimator = AnimatorGroup(
                    expandLeftMenuAnimator,
                    expandNavigationAnimator,
                    expandLogoAnimator
                ).applyAnimatorSettings(MENU_SPEED)

                menuNavigation.itemSelectedCallback = viewModel::selectScreen
                // Registered after all three groups are set, so they exist before the observer,
                // which is given this fragment, can be called.
                viewModel.menuStateLiveData.observe(viewLifecycleOwner, MainMenuStateObserver(this@MainMenuFragment))

                (getCachedView(R.id.mainMenuOkkoLogo) as ImageView).setImageResource(R.drawable.image_okko)

            } else {
                // Selection changes here without animation, and the items already shown are kept.
                menuNavigation.select(menu.selectedPos, animate = false)
            }
        })
            }
        })

    }

    /**
     * Every animator in the group gets the same duration and one shared interpolator, and the same
     * group is returned so the call can end a constructor expression.
     */
    fun AnimatorGroup.applyAnimatorSettings(duration: Long) = also { group ->
        val interpolator = AccelerateDecelerateInterpolator()
        group.animators.forEach { it.duration = duration }
        group.animators.forEach { it.interpolator = interpolator }
    }

    /**
     * A null result is stored too, but the elvis operator then looks the id up again on the next
     * call. With no view hierarchy it returns null and caches nothing.
     */
    private fun getCachedView(id: Int): View? =
        viewCache[id] ?: view?.let { root -> root.findViewById<View>(id).also { viewCache[id] = it } }
}
