/*
 * Keeps a lazily built PaymentModule and hands out one FavoritesScreenFactory whose fragment is a
 * PaymentFragment. createDependencies gives a new PaymentEventTracker, and buildComponent wraps it
 * in PaymentModule. The inner factory reads the component before creating the fragment.
 */
package ru.fenvinor.feature.movies.tv.impl.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.favorites.FavoritesScreenFactory
import app.feature.api.favorites.FavoritesScreenProvider
import app.payment.tv.fragment.PaymentEventTracker
import app.payment.tv.fragment.PaymentFeatureApi
import app.tv.feature.movies.tv.catalog.di.PaymentModule
import app.tv.feature.movies.tv.catalog.presentation.PaymentFragment
import java.util.Objects
import toothpick.InjectConstructor

@InjectConstructor
class MoviesMediatorImpl :
    LazyComponentHolder<PaymentFeatureApi, PaymentModule>(),
    FavoritesScreenProvider {

    private val screenFactory: FavoritesScreenFactory = FavoritesScreenFactoryImpl()

    /**
     * Returns the single factory made at construction, the same instance on every call.
     */
    override fun getScreenFactory(): FavoritesScreenFactory {
        return screenFactory
    }

    override fun buildComponent(dependencies: PaymentFeatureApi): PaymentModule {
        return PaymentModule(dependencies)
    }

    override fun createDependencies(): PaymentFeatureApi {
        return PaymentEventTracker()
    }

    /**
     * Calls requireComponent and casts on every read. The component is not stored in this class.
     */
    private val component: PaymentModule
        get() = requireComponent() as PaymentModule

    private inner class FavoritesScreenFactoryImpl : FavoritesScreenFactory {
        override fun createFavoritesFragment(): Fragment {
            // Reading component runs requireComponent and the cast. requireNonNull then throws
            // NullPointerException if the result is null.
            Objects.requireNonNull(component)
            return PaymentFragment()
        }
    }

}
