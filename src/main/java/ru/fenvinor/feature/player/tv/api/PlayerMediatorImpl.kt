/*
 * Exposes the player feature's subtitle and track screens through a lazily built component. The
 * holder creates a PlayerNavigatorImpl as the dependencies and builds the TV module from it. It
 * then hands out a factory whose calls each forward to that module's API. No fragment is built
 * here; each request casts the current component and delegates to it.
 */
package ru.fenvinor.feature.player.tv.api

import androidx.fragment.app.Fragment
import app.feature.api.subtitles.SubtitlesScreenProvider
import app.feature.api.subtitles.SubtitlesScreenFactory
import app.component.holder.LazyComponentHolder
import app.feature.api.track.LiveElement
import app.feature.api.track.PlaybackElement
import app.player.ui.factory.PlayerTvModule
import app.player.ui.factory.PlayerNavigator
import app.player.ui.factory.PlayerNavigatorImpl
import toothpick.InjectConstructor

@InjectConstructor
class PlayerMediatorImpl : LazyComponentHolder<PlayerNavigator, PlayerTvModule>(), SubtitlesScreenProvider {

    override fun getApi(): SubtitlesScreenFactory = fragmentFactory

    override fun buildComponent(dependencies: PlayerNavigator) = PlayerTvModule(dependencies)

    override fun createDependencies() = PlayerNavigatorImpl()

    /**
     * Declared after the overrides but read only through getApi, so callers receive this single
     * shared factory object.
     */
    private val fragmentFactory = object : SubtitlesScreenFactory {

        override fun createTrackListFragment(args: PlaybackElement): Fragment {
            // fails if the player component is not available
            return requirePlayerComponent().getApi().createTrackListFragment(args)
        }

        override fun createTrackFragment(args: LiveElement): Fragment {
            // fails if the player component is not available
            return requirePlayerComponent().getApi().createTrackFragment(args)
        }

        override fun createSubtitlesFragment(playableItemId: String): Fragment {
            // fails if the player component is not available
            return requirePlayerComponent().getApi().createSubtitlesFragment(playableItemId)
        }
    }

    /**
     * The cast throws if the holder's component is null or of another type, so all three factory
     * methods fail together in that case.
     */
    private fun requirePlayerComponent() = component as PlayerTvModule
}
