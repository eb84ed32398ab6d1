/*
 * Registers the repository layer by binding each repository interface to its SDK implementation,
 * every one but LandingContentSource as a singleton, so within a scope each interface yields one
 * reused instance. LandingContentSource has no singleton call, so each injection may build a new
 * LandingRepositoryImpl unless that class carries its own scope annotation. The PatchWall
 * implementation is picked once, while the module is constructed, from the device manufacturer.
 * The bindings are declared in init, so they take effect as soon as the module is installed into a
 * scope.
 */
package app.di.modules

import android.os.Build
import app.menu.repository.AccountMergeGateway
import app.menu.repository.CatalogueRepository
import app.menu.repository.CollectionListRepository
import app.menu.repository.ContentCardRepository
import app.menu.repository.FteOffersRepository
import app.menu.repository.LandingContentSource
import ru.fenvinor.sdk.data.repository.LandingRepositoryImpl
import app.menu.repository.LogOutRepository
import app.menu.repository.MyMoviesRepository
import app.menu.repository.PatchWallRepository
import app.menu.repository.SearchRepository
import app.menu.repository.OnAirRepository
import app.menu.repository.SportCollectionRepository
import app.menu.repository.SportHomeRepository
import app.menu.repository.StartAppRepository
import app.menu.repository.SubscriptionRepository
import app.menu.repository.SubscriptionRepository2
import app.menu.repository.UserInfoRepository
import ru.fenvinor.sdk.data.repository.ContentCardRepositoryImpl
import ru.fenvinor.sdk.data.repository.DevicesRepositoryImpl
import ru.fenvinor.sdk.data.repository.FteOffersRepositoryImpl
import ru.fenvinor.sdk.data.repository.LogoutRepositoryImpl
import ru.fenvinor.sdk.data.repository.MyMoviesRepositoryImpl
import ru.fenvinor.sdk.data.repository.SearchRepositoryImpl
import ru.fenvinor.sdk.data.repository.OnAirRepositoryImpl
import ru.fenvinor.sdk.data.repository.SportCollectionRepositoryImpl
import ru.fenvinor.sdk.data.repository.SportRepositoryImpl
import ru.fenvinor.sdk.data.repository.StartAppRepositoryImpl
import ru.fenvinor.sdk.data.repository.SubscriptionsRepositoryImpl
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import ru.fenvinor.sdk.data.repository.UserSubscriptionsRepositoryImpl
import ru.fenvinor.sdk.data.repository.catalogue.CatalogueRepositoryImpl
import ru.fenvinor.sdk.data.repository.collections.CollectionListRepositoryImpl
import ru.fenvinor.sdk.data.repository.patchwall.StubHistoryRepositoryImpl
import ru.fenvinor.sdk.data.repository.patchwall.XiaomiPatchWallRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

@Suppress("unused")
class RepositoriesModule : Module() {
    init {
        // Each toClass target needs a constructor Toothpick can inject; a missing dependency shows
        // up at the first injection, not when this module is created.
        bind<CollectionListRepository>().toClass<CollectionListRepositoryImpl>().singleton()
        bind<MyMoviesRepository>().toClass<MyMoviesRepositoryImpl>().singleton()

        bind<LogOutRepository>().toClass<LogoutRepositoryImpl>().singleton()
        bind<UserInfoRepository>().toClass<UserInfoRepositoryImpl>().singleton()

        bind<CatalogueRepository>().toClass<CatalogueRepositoryImpl>().singleton()

        bind<SearchRepository>().toClass<SearchRepositoryImpl>().singleton()
        // The two subscription interfaces map to different classes, so SubscriptionRepository2 and
        // SubscriptionRepository must not be swapped when editing.
        bind<SubscriptionRepository2>().toClass<UserSubscriptionsRepositoryImpl>().singleton()
        bind<SubscriptionRepository>().toClass<SubscriptionsRepositoryImpl>().singleton()

        bind<StartAppRepository>().toClass<StartAppRepositoryImpl>().singleton()
        // Injecting AccountMergeGateway yields DevicesRepositoryImpl, whose name does not follow
        // the interface's.
        bind<AccountMergeGateway>().toClass<DevicesRepositoryImpl>().singleton()

        bind<ContentCardRepository>().toClass<ContentCardRepositoryImpl>().singleton()
        bind<FteOffersRepository>().toClass<FteOffersRepositoryImpl>().singleton()
        // The first-time setup's state, which the start and the setup's screens read and set
        bind<LandingContentSource>().toClass<LandingRepositoryImpl>()
        bind<SportHomeRepository>().toClass<SportRepositoryImpl>().singleton()
        bind<SportCollectionRepository>().toClass<SportCollectionRepositoryImpl>().singleton()
        bind<OnAirRepository>().toClass<OnAirRepositoryImpl>().singleton()

        // Xiaomi devices get the PatchWall implementation, all others a stub
        if(Build.MANUFACTURER.equals("xiaomi", true)){
            // equals with ignoreCase true matches any casing, so "Xiaomi" and "XIAOMI" both take
            // this branch; Build.MANUFACTURER is read only here, when the module is built.
            bind<PatchWallRepository>().toClass<XiaomiPatchWallRepositoryImpl>().singleton()
        } else {
            // Every other manufacturer gets the stub, so classes injecting PatchWallRepository
            // need no device check of their own.
            bind<PatchWallRepository>().toClass<StubHistoryRepositoryImpl>().singleton()
        }
    }

    /**
     * Empty companion object; it declares no members and adds no bindings.
     */
    companion object
}
