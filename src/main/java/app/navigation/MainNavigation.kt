/*
 * Drives the app's top-level navigation on one landing router. start shows the splash screen, and
 * showFteOrLanding picks between the first-time setup and the main chain. showLanding rebuilds the
 * root chain from the main screen, an optional landing and any pending deep link. The back-stack
 * helpers send command pairs through router.execute. The feature navigations below all share this
 * router, so their screens land on the same stack.
 */
package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.nav.fragment.command.IgnoreScreen
import ui.landing.LandingModel
import app.di.AppScopes
import app.fte.api.FteEventListener
import app.fte.di.FteDependencies
import ru.fenvinor.sdk.domain.usecase.fte.IsShouldShowFteUseCase
import app.navigation.action.NavigationAction
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenvinor.tv.navigation.PaymentNavigation
import ru.fenvinor.tv.navigation.PlayerNavigation
import ru.fenvinor.tv.navigation.RootNavigationResolver
import unnamed.MediatorProvider2

class MainNavigation(
    router: LandingNavigation
) : StoreHolder(router) {

    fun showBackScreen(backScreenKey: String) {
        router.execute(
            com.github.terrakok.cicerone.BackTo(LandingNavigation.KeyedScreen(backScreenKey)),
            IgnoreScreen(null)
        )
    }

    /**
     * BackTo(null) returns to the root screen, and the Back that follows then leaves that root as
     * well.
     */
    fun clearBackStack() {
        router.execute(
            com.github.terrakok.cicerone.BackTo(null),
            com.github.terrakok.cicerone.Back()
        )
    }

    fun navigateToTag(tag: String) {
        router.execute(IgnoreScreen(tag))
    }

    /**
     * Closes the screen with this name and every screen above it.
     */
    fun closeScreen(screenName: String) {
        // Back after BackTo also removes the named screen itself; e.g. for the stack main, A, B, C
        // and screenName A, BackTo leaves main, A and Back leaves main.
        router.execute(
            com.github.terrakok.cicerone.BackTo(LandingNavigation.KeyedScreen(screenName)),
            com.github.terrakok.cicerone.Back()
        )
    }

    fun showLanding(landingModel: LandingModel?) {
        val eventTreeBuilder = AppScopes.AUTH_SCOPE.getScope().getInstance(RootNavigationResolver::class.java)

        val screens = arrayListOf<FragmentScreen>()
        screens.add(mainScreen)
        landingModel?.let {
            // The landing creator gets the screens list itself, which still grows with the
            // deep-link screens before newRootChain runs.
            screens.add(FragmentScreen(LANDING_SCREEN_NAME, fragmentCreator = LandingSectionCall(it, eventTreeBuilder, screens)))
        }
        handleDeepLinks(eventTreeBuilder).forEach(screens::add)
        // Stack order is main, then the landing if given, then the deep-link screens, with the
        // last one on top; e.g. a landing plus one deep link gives three screens.
        router.newRootChain(*screens.toTypedArray())
    }

    /** The login's landing, kept while the first-time setup shows; the setup's end shows it. */
    @JvmField var pendingLanding: LandingModel? = null

    /**
     * Where the main screen opens after a login: the first-time setup's first screen instead while
     * the setup is still to show (its end goes on to the main screen and the login's landing).
     */
    fun showFteOrLanding(landingModel: LandingModel?) {
        if (AppScopes.AUTH_SCOPE.getScope().getInstance(IsShouldShowFteUseCase::class.java).isShouldShowFte()) {
            pendingLanding = landingModel
            // The listener's api is used as FteDependencies to reach the setup's root screen,
            // which replaces the whole stack.
            val fte = AppScopes.ROOT_SCOPE.getScope().getInstance(FteEventListener::class.java).api as FteDependencies
            router.newRootScreen(fte.fteNavigation.fteRootScreen)
        } else {
            showLanding(landingModel)
        }
    }

    /**
     * Tracks the pending deep link's referrer, turns the link into screens and applies its side
     * effects, then clears it, so a second call does not handle the same link again.
     */
    private fun handleDeepLinks(eventTreeBuilder: RootNavigationResolver): MutableList<FragmentScreen> {
        val deepLinkNavigation = eventTreeBuilder.deepLinkNavigation
        return deepLinkNavigation.run {
            analytics.trackReferer(deepLinkHolder.deepLink.url)
            makeDeepLinkScreens(deepLinkHolder.deepLink).toMutableList()
        }.apply {
            (deepLinkNavigation.deepLinkHolder.deepLink as? NavigationAction.MainScreenCollectionNavigation)
                ?.screenCollection
                ?.let {
                    // A main-screen collection link also registers its collection through the main
                    // mediator.
                    eventTreeBuilder.mainMediator.api.addProfile(it)
                }
            if (deepLinkNavigation.deepLinkHolder.deepLink is NavigationAction.PromocodeNavigation) {
                deepLinkNavigation.openPromocode(launch = true)
            }
            // the pending deep link has been handled, so it is cleared
            deepLinkNavigation.deepLinkHolder.deepLink = NavigationAction.EmptyNavigation()
        }
    }

    @JvmField val authNavigation = AuthNavigation(router)
    @JvmField val deviceConnectNavigation = DeviceConnectNavigation(router)
    @JvmField val catalogueNavigation = CatalogueNavigation(router)
    @JvmField val sportNavigation = SportNavigation(router)
    @JvmField val paymentNavigation = PaymentNavigation(router)
    @JvmField val subscriptionNavigation = SubscriptionNavigation(router)
    @JvmField val playerNavigation = PlayerNavigation(router)
    @JvmField val termsNavigation = TermsNavigation(router)
    @JvmField val containerNavigation = TabContainerNavigation(router)

    /**
     * Starts the app's navigation from the splash screen, as a new root.
     */
    fun start() = router.newRootScreen(splashScreen)

    @JvmField val splashScreen = FragmentScreen(
        SPLASH_SCREEN_NAME,
        fragmentCreator = MediatorProvider2.mediatorOne
    )
    @JvmField val mainScreen = FragmentScreen(
        MAIN_SCREEN,
        fragmentCreator = MediatorProvider2.mediatorZero
    )

    companion object {
        private const val SPLASH_SCREEN_NAME = "SPLASH_SCREEN_NAME"
        private const val MAIN_SCREEN = "MAIN_SCREEN"
        private const val LANDING_SCREEN_NAME = "LANDING_SCREEN_NAME"
    }

}
