/*
 * Hosts the TV app's root container. On creation it makes sure the app component exists, gets
 * RootViewModel from the TV scope, routes the launch deep link and sets up a shared prefetching
 * view pool for the rails. It then either restores saved scopes or opens the splash screen, and
 * only after that calls the base onCreate. The navigator is attached to the root NavigatorHolder
 * from onStart to onStop, scope open states are written on save, and the prefetch looper is quit
 * on destroy.
 */
package ru.fenvinor.tv.app.presentation

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.NavigatorHolder
import java.util.Objects
import app.di.bindings.ScopeBindings
import app.root.restore.RootInstanceLookup
import app.root.restore.ScopeRestoreAction
import app.core.mediator.MediatorProvider
import app.navigation.MainNavigation
import app.di.AppScopes
import app.component.holder.LazyComponentHolder
import ru.fenvinor.core.activity.BaseActivity
import app.nav.fragment.BaseFragmentNavigator
import app.recycler.prefetch.ViewHolderSpec
import app.recycler.prefetch.task.PrefetchingRecycledViewPool as PrefetchRecycledViewPool
import app.hover.rail.cell.delegate.BannerRowFactory
import app.hover.rail.cell.delegate.CardRowFactory
import app.hover.rail.cell.delegate.TileRowFactory
import app.rail.hover.row.HoverRailDelegateProvider
import app.rail.cell.delegates.third.FifthCellDelegateFactory
import app.tv.hover.rail.row.delegate.genre.GenreRowConfig
import app.tv.delegates.big.CollectionBigDelegate
import app.tv.delegates.big.MovieBigDelegate
import app.tv.delegates.big.ShowAllBigDelegate
import app.tv.delegates.big.ToStartBigDelegate
import app.tv.rail.rows.BigRowDelegate
import app.tv.rail.rows.SmallRowDelegate
import app.tv.recycler.delegates.cards.CollectionSmallDelegate
import app.tv.recycler.delegates.cards.GenreSmallDelegate
import app.tv.recycler.delegates.cards.MovieSmallDelegate
import app.tv.recycler.delegates.cards.ShowAllSmallDelegate
import app.tv.recycler.delegates.cards.ToStartSmallDelegate
import app.root.restore.ScopeStateSaver
import toothpick.ktp.extension.getInstance
import tv.fenvinor.androidtv.R
import unnamed.ScreenNameFactory

class RootActivity : BaseActivity(R.layout.activity_root) {

	lateinit var model: RootViewModel
	/**
	 * Resolved from the TV scope on first use, so back handling needs that scope open.
	 */
	private val navigator: MainNavigation by lazy { AppScopes.TV_SCOPE.getScope().getInstance<MainNavigation>() }
	private val container: BaseFragmentNavigator by lazy {
		BaseFragmentNavigator(this, R.id.rootContainer, transitionAnimations = ScreenNameFactory.factory4)
	}

	private val rootNavigator: NavigatorHolder by lazy {
		AppScopes.TV_SCOPE.getScope().getInstance<NavigatorHolder>("ROOT_NAVIGATION")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		(AppScopes.ROOT_SCOPE.getScope().getInstance(MediatorProvider::class.java) as LazyComponentHolder<*, *>).component

		// ViewModelProvider returns the RootViewModel still retained for this activity if there is
		// one; otherwise the TV-scope factory creates it.
		model = ViewModelProvider(this, AppScopes.TV_SCOPE.getScope().getInstance<ViewModelProvider.Factory>())
			.get(RootViewModel::class.java)
		model.handleDeepLink(intent)

		val pool = PrefetchRecycledViewPool(this)
		val rows = listOf<ViewHolderSpec>(
			BigRowDelegate.defaultDelegate,
			SmallRowDelegate.defaultDelegate,
			HoverRailDelegateProvider.delegate,
			GenreRowConfig.genreRowConfig
		)
		val cells = listOf<ViewHolderSpec>(
			CollectionBigDelegate.defaultDelegate,
			MovieBigDelegate.defaultDelegate,
			GenreSmallDelegate.defaultDelegate,
			CollectionSmallDelegate.defaultDelegate,
			MovieSmallDelegate.defaultDelegate,
			GenreSmallDelegate.defaultDelegate,
			ShowAllSmallDelegate.defaultDelegate,
			ToStartSmallDelegate.defaultDelegate,
			CardRowFactory.itemPool,
			BannerRowFactory.itemPool,
			TileRowFactory.itemPool,
			FifthCellDelegateFactory.delegate
		)
		val banners = listOf<ViewHolderSpec>(
			ShowAllBigDelegate.defaultDelegate,
			ToStartBigDelegate.defaultDelegate,
			ShowAllSmallDelegate.defaultDelegate,
			ToStartSmallDelegate.defaultDelegate
		)
		// Pool size per view type: cells keep 25 views, rows keep 10
		for (spec in cells) {
			pool.setMaxRecycledViews(spec.id, 25)
		}
		for (spec in rows) {
			pool.setMaxRecycledViews(spec.id, 10)
		}
		// The prefetch thread is started before any prefetch is requested on the pool.
		pool.prefetcher.startThreadIfNeeded()
		ViewHolderSpec.prefetch(pool, rows, cells, banners)
		// Set on the base activity so later code shares this pool; onDestroy casts it back to
		// reach the prefetcher.
		recycledViewPool = pool

		if (savedInstanceState != null) {
			// Reopens the saved scopes from the bundle and passes the view model to the restore
			// action.
			ScopeStateSaver.restoreScopes(ScopeBindings.BINDINGS, savedInstanceState, ScopeRestoreAction(model), RootInstanceLookup.INSTANCE)
		} else {
			model.rootScreenNavigation.run {
				router.newRootScreen(splashScreen)
			}
		}

		// Called last, so anything the base class restores from savedInstanceState runs after the
		// scopes are reopened or the splash screen is requested.
		super.onCreate(savedInstanceState)
	}

	override fun onDestroy() {
		super.onDestroy()
		val prefetcher = (recycledViewPool as PrefetchRecycledViewPool).prefetcher
		// Quitting the looper ends the prefetch thread's message loop; the cast relies on the pool
		// assigned in onCreate.
		prefetcher.getHandler().looper.quit()
	}

	override fun onNewIntent(intent: Intent) {
		// Deep links that arrive while the activity already exists are handled the same way as the
		// launch intent.
		model.handleDeepLink(intent)
		super.onNewIntent(intent)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		Objects.requireNonNull(model)
		ScopeStateSaver.saveScopes(ScopeBindings.BINDINGS, outState)
		// Records next to the saved scope state whether each listed scope is open, keyed by its
		// scope name.
		for (scope in RootViewModel.scopesToBeSaved) {
			outState.putBoolean(scope.scopeName, scope.isOpen())
		}
		super.onSaveInstanceState(outState)
	}

	override fun onStart() {
		super.onStart()
		// Cicerone holds commands issued while no navigator is set and applies them once one is
		// attached here; onStop detaches it again.
		rootNavigator.setNavigator(container)
		window?.setBackgroundDrawableResource(R.color.blueberry_dark)
	}

	override fun onStop() {
		rootNavigator.removeNavigator()
		super.onStop()
	}

	override fun handleUnhandledBack(): Boolean {
		// Back is consumed only when the fragment back stack has entries; with none, false reports
		// the press as unhandled.
		return if (supportFragmentManager.backStackEntryCount != 0) {
			navigator.back()
			true
		} else {
			false
		}
	}

	/**
	 * Key events are never consumed here.
	 */
	override fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return false
	}

	override fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
		return false
	}

	companion object
}
