/*
 * Keeps a lazily built DiInitializer component and hands out one ProfileScreenFactory for the main
 * TV feature. createDependencies supplies a ScopedLazyHolder, and buildComponent wraps it in
 * DiInitializer. Each factory method first requires the holder's component. addProfile and
 * removeProfile then resolve PageStateHolder from ScopeHolder's scope and record the given
 * DeepLinkTarget as current and in its cache. removeProfile also sends the router taken from the
 * TV scope to the main screen.
 */
package ru.fenvinor.feature.main.tv.api

import androidx.fragment.app.Fragment
import app.content.card2.DeepLinkTarget
import app.component.holder.LazyComponentHolder
import app.feature.api.profile.ProfileScreenFactory
import app.feature.api.profile.ProfileScreenProvider
import app.session.state.PageStateHolder
import app.main.tv.di.DiInitializer
import app.main.tv.di.MainTvDependencies
import app.main.tv.di.ScopedLazyHolder
import app.main.tv.scope.ScopeHolder
import app.main.tv.observers.MainMenuFragment
import app.navigation.MainNavigation
import app.di.AppScopes
import java.util.Objects
import toothpick.InjectConstructor
import toothpick.Toothpick

@InjectConstructor
class MainMediatorImpl :
    LazyComponentHolder<MainTvDependencies, DiInitializer>(),
    ProfileScreenProvider {

    /**
     * Because the class is inner, the factory reads this holder's component. One instance is made
     * with the holder, and getApi returns that same object on every call.
     */
    private val screenFactory: ProfileScreenFactory = ProfileScreenFactoryImpl()

    override fun getApi(): ProfileScreenFactory {
        return screenFactory
    }

    override fun buildComponent(dependencies: MainTvDependencies): DiInitializer {
        return DiInitializer(dependencies)
    }

    override fun createDependencies(): MainTvDependencies {
        return ScopedLazyHolder()
    }

    private inner class ProfileScreenFactoryImpl : ProfileScreenFactory {
        override fun addProfile(startScreenCollection: DeepLinkTarget) {
            // Throws NullPointerException when the component is null, so no page state is written
            // before the component exists.
            Objects.requireNonNull(component)
            val pageStateHolder by lazy { ScopeHolder.instance.getScope().getInstance(PageStateHolder::class.java) }
            val mainNavigation by lazy { Toothpick.openRootScope().getInstance(MainNavigation::class.java) }
            // The lazy delegate resolves PageStateHolder only here, on its first read.
            pageStateHolder.current = startScreenCollection
            pageStateHolder.cache.offer(startScreenCollection)
        }

        override fun removeProfile(screenCollection: DeepLinkTarget) {
            Objects.requireNonNull(component)
            val pageStateHolder by lazy { ScopeHolder.instance.getScope().getInstance(PageStateHolder::class.java) }
            // The router's navigation is bound in the TV scope.
            val mainNavigation by lazy { AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java) }
            pageStateHolder.current = screenCollection
            pageStateHolder.cache.offer(screenCollection)
            // mainNavigation is first read here, so the TV scope lookup runs only after current
            // and cache hold the new target.
            mainNavigation.router.navigateTo(mainNavigation.mainScreen)
        }

        override fun createProfileFragment(): Fragment {
            Objects.requireNonNull(component)
            val pageStateHolder by lazy { ScopeHolder.instance.getScope().getInstance(PageStateHolder::class.java) }
            val mainNavigation by lazy { Toothpick.openRootScope().getInstance(MainNavigation::class.java) }
            return MainMenuFragment()
        }
    }
}
