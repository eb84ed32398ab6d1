/*
 * Exposes this feature's channel screens and lazily holds its component. buildComponent turns the
 * dependencies into a DraneTroModule, and createDependencies supplies a SettingsProvider for that
 * role. Each of the three screen methods on the factory returned by getApi reads the component
 * before it creates its fragment, so no screen is built without a working component.
 */
package ru.fenvinor.feature.draneTro.tv.api

import androidx.fragment.app.Fragment

import java.util.Objects

import toothpick.InjectConstructor

import app.component.holder.ApiHolder
import app.component.holder.LazyComponentHolder
import app.feature.api.channel.ChannelScreenFactory
import app.feature.api.channel.ChannelScreenProvider
import dranetro.tv.card.di.SettingsContract
import dranetro.tv.card.di.SettingsProvider
import dranetro.tv.card.di.DraneTroModule
import x0.a.q.q.a.card.GameCardFragment as ChannelCardFragment
import x0.a.q.q.a.card.ProgramCardFragment as ChannelInfoCardFragment
import x0.a.q.q.a.card.LiveEventCardFragment as ChannelListCardFragment

@InjectConstructor
class DraneTroMediatorImpl : LazyComponentHolder<Any?, ApiHolder<*>>(), ChannelScreenProvider {

    override fun buildComponent(dependencies: Any?): ApiHolder<*> {
        // The cast throws for anything that is not a SettingsContract, including null.
        val dep = dependencies as SettingsContract
        return DraneTroModule(dep)
    }

    // Each screen resolves the component before the fragment is created.
    private val screenFactory = object : ChannelScreenFactory {
        override fun createChannelFragment(id: String): Fragment {
            // Reading draneTroModule forces getComponent() and its cast, so a missing or wrong
            // component fails here, before any fragment exists.
            Objects.requireNonNull(draneTroModule)
            // ChannelCardFragment is GameCardFragment under its import alias; the list and info
            // screens likewise use LiveEventCardFragment and ProgramCardFragment.
            return ChannelCardFragment.newInstance(id)
        }

        override fun createChannelListFragment(id: String): Fragment {
            Objects.requireNonNull(draneTroModule)
            return ChannelListCardFragment.newInstance(id)
        }

        override fun createChannelInfoFragment(id: String): Fragment {
            Objects.requireNonNull(draneTroModule)
            return ChannelInfoCardFragment.newInstance(id)
        }
    }

    override fun createDependencies(): Any = SettingsProvider()
    override fun getApi(): ChannelScreenFactory = screenFactory

    /**
     * Re-reads and casts component on every access; nothing is cached in this class.
     */
    private val draneTroModule: DraneTroModule get() = component as DraneTroModule
}
