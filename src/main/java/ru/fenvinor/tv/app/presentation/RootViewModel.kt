/*
 * Root view model that runs one-time channel maintenance when it is created and routes incoming
 * deep-link intents. When the auth scope is open, the link is parsed and sent to a profile, the
 * promocode screen or a new navigation chain. Otherwise it is kept in the injected DeepLinkHolder,
 * which TvApp binds as a singleton.
 */
package ru.fenvinor.tv.app.presentation

import android.content.Intent
import app.core.mediator.MediatorProvider
import app.navigation.MainNavigation
import app.navigation.action.NavigationAction
import ru.fenvinor.tv.navigation.deeplink.NavigationActionParser
import app.di.AppScopes
import app.feature.api.profile.ProfileScreenProvider as MainMediator
import app.di.scope.ScopeNode
import app.core.viewmodel.BaseViewModel
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl
import ru.fenvinor.sdk.domain.prefs.IConfigPreferences as Retryable
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import ru.fenvinor.tv.navigation.deeplink.DeepLinkHolder
import ru.fenvinor.tv.navigation.deeplink.DeepLinkNavigation
import toothpick.InjectConstructor
import toothpick.Lazy
import toothpick.ktp.extension.getInstance
import toothpick.ktp.extension.getLazy

@InjectConstructor
class RootViewModel(
	val rootScreenNavigation: MainNavigation,
	val prefs: Retryable,
	val deepLinkHolder: DeepLinkHolder,
	channelsUseCase: ChannelsUseCase
) : BaseViewModel() {

	/**
	 * Resolved from the root scope only when first accessed.
	 */
	val appScope: Lazy<MediatorProvider> =
		AppScopes.ROOT_SCOPE.getScope().getLazy()

	init {
		// Runs each time a new RootViewModel is created, not on activity recreations that reuse a
		// retained one.
		channelsUseCase.migrateChannels()
		channelsUseCase.clearPlaybackOnce()
	}

	fun handleDeepLink(intent: Intent) {
		val authScope = AppScopes.AUTH_SCOPE
		if (authScope.isOpen()) {
			val deepLinkNavigation = authScope.getScope().getInstance<DeepLinkNavigation>()
			val deepLinkAction = NavigationActionParser.parse(intent)
			// Every parsed link, including an empty one, is reported before branching.
			deepLinkNavigation.analytics.trackReferer(deepLinkAction.url)
			if (deepLinkAction is NavigationAction.MainScreenCollectionNavigation) {
				(AppScopes.ROOT_SCOPE.getScope().getInstance(MainMediator::class.java) as MainMediatorImpl)
					.api.addProfile(deepLinkAction.screenCollection)
			} else if (deepLinkAction is NavigationAction.PromocodeNavigation) {
				deepLinkNavigation.openPromocode(launch = false)
			} else if (deepLinkAction !is NavigationAction.EmptyNavigation) {
				val mainNavigation = deepLinkNavigation.rootNavigation
				val screens = deepLinkNavigation.makeDeepLinkScreens(deepLinkAction).toTypedArray()
				// Replaces the back stack with the main screen followed by the link's screens, so
				// a link that yields two screens gives a chain of three.
				mainNavigation.router.newRootChain(mainNavigation.mainScreen, *screens)
			}
		} else {
			// Auth scope is not open: the link is stored in the holder
			deepLinkHolder.deepLink = NavigationActionParser.parse(intent)
		}
	}

	companion object {
		/**
		 * RootActivity writes each of these scopes' open flags into the saved state under its
		 * scopeName.
		 */
		val scopesToBeSaved: Array<ScopeNode> = arrayOf(
			AppScopes.NON_AUTH_SCOPE,
			AppScopes.AUTH_SCOPE
		)
	}
}
