/*
 * Maps each screen-provider or listener interface to a concrete mediator implementation. Feature
 * code asks for the interface and receives the mediator that builds or handles that part of the
 * app. Every binding is marked singleton, so within the scope holding this module each interface
 * yields one instance. Toothpick creates that instance lazily on its first request and reuses it
 * afterwards.
 */
package app.tv.di.modules

import app.core.mediator.MediatorProvider
import app.feature.api.channel.ChannelScreenProvider
import app.feature.api.collection.CollectionScreenProvider
import app.feature.api.details.DetailsScreenProvider
import app.feature.api.favorites.FavoritesScreenProvider
import app.feature.api.genre.GenreScreenProvider
import app.feature.api.history.HistoryScreenProvider
import app.feature.api.notification.NotificationScreenProvider
import app.feature.api.payment.PaymentScreenProvider
import app.feature.api.player.PlayerScreenProvider
import app.feature.api.profile.ProfileScreenProvider
import app.feature.api.rating.RatingScreenProvider
import app.feature.api.search.SearchScreenProvider
import app.feature.api.settings.SettingsScreenProvider
import app.feature.api.subtitles.SubtitlesScreenProvider
import app.feature.api.trailer.TrailerScreenProvider
import app.activation.PurchaseScreenProvider
import app.fte.api.FteEventListener
import app.myMovies.tv.fragment.MyMoviesProvider
import app.settings.fragment.api.SportFragmentFactoryProvider
import ru.fenvinor.feature.catalogue.tv.api.CatalogueMediatorImpl
import ru.fenvinor.feature.contentCard.tv.api.ContentCardMediatorImpl
import ru.fenvinor.feature.fte.tv.impl.api.FteMediatorImpl
import ru.fenvinor.feature.kids.tv.hover.impl.api.HoverKidsMediatorImpl
import ru.fenvinor.feature.landing.tv.api.LandingMediatorImpl
import ru.fenvinor.feature.login.tv.api.LoginMediatorImpl
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl
import ru.fenvinor.feature.movies.tv.hover.impl.api.HoverMainMoviesMediatorImpl
import ru.fenvinor.feature.myMovies.tv.api.MyMoviesMediatorImpl
import ru.fenvinor.feature.payment.tv.api.PaymentMediatorImpl
import ru.fenvinor.feature.player.tv.api.PlayerMediatorImpl
import ru.fenvinor.feature.search.tv.api.SearchMediatorImpl
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl
import ru.fenvinor.feature.splash.tv.api.SplashMediatorImpl
import ru.fenvinor.feature.sport.tv.api.SportMediatorImpl
import ru.fenvinor.feature.sport.tv.hover.impl.api.HoverSportMediatorImpl
import ru.fenvinor.feature.draneTro.tv.api.DraneTroMediatorImpl
import ru.fenvinor.feature.sportCollection.tv.api.SportCollectionMediatorImpl
import ru.fenvinor.feature.subscriptions.tv.api.SubscriptionsMediatorImpl
import ru.fenvinor.tv.app.internal.feature.AppMediatorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class MediatorModule : Module() {

    init {
        // Anything injecting MediatorProvider gets this app-level AppMediatorImpl rather than one
        // of the feature mediators below.
        bind<MediatorProvider>().to<AppMediatorImpl>().singleton()
        // In each line the left type is what callers inject and the right class is what they
        // receive. To find the code behind ProfileScreenProvider, for example, follow this line to
        // MainMediatorImpl rather than going by the interface name.
        bind<ProfileScreenProvider>().to<MainMediatorImpl>().singleton()
        bind<SearchScreenProvider>().to<CatalogueMediatorImpl>().singleton()
        bind<RatingScreenProvider>().to<SplashMediatorImpl>().singleton()
        bind<SettingsScreenProvider>().to<LoginMediatorImpl>().singleton()
        bind<PurchaseScreenProvider>().to<SettingsMediatorImpl>().singleton()
        bind<PlayerScreenProvider>().to<ContentCardMediatorImpl>().singleton()
        bind<NotificationScreenProvider>().to<SubscriptionsMediatorImpl>().singleton()
        bind<HistoryScreenProvider>().to<SearchMediatorImpl>().singleton()
        bind<MyMoviesProvider>().to<MyMoviesMediatorImpl>().singleton()
        // FteEventListener is a listener rather than a screen provider, but it is resolved the
        // same way: a single FteMediatorImpl receives its events within this scope.
        bind<FteEventListener>().to<FteMediatorImpl>().singleton()
        bind<TrailerScreenProvider>().to<LandingMediatorImpl>().singleton()
        bind<FavoritesScreenProvider>().to<HoverMainMoviesMediatorImpl>().singleton()
        bind<DetailsScreenProvider>().to<HoverKidsMediatorImpl>().singleton()
        bind<PaymentScreenProvider>().to<PaymentMediatorImpl>().singleton()
        bind<SubtitlesScreenProvider>().to<PlayerMediatorImpl>().singleton()
        bind<CollectionScreenProvider>().to<SportMediatorImpl>().singleton()
        bind<ChannelScreenProvider>().to<DraneTroMediatorImpl>().singleton()
        bind<GenreScreenProvider>().to<SportCollectionMediatorImpl>().singleton()
        // Callers see only the interface, so replacing an implementation here changes it for every
        // injection site of that interface. Each implementation class needs a constructor that
        // Toothpick can call.
        bind<SportFragmentFactoryProvider>().to<HoverSportMediatorImpl>().singleton()
    }
}
