/*
 * Gives Cicerone navigation nine ready-made screen creators, one per static field, each holding
 * the index that create switches on. The index alone decides which provider type is fetched and
 * which of its factory methods runs. The constructor is public, so other indexes can be built. Any
 * index outside 0 to 8 makes create throw NullPointerException.
 */
package unnamed;

import app.feature.api.favorites.FavoritesScreenProvider;
import app.feature.api.details.DetailsScreenProvider;
import app.feature.api.history.HistoryScreenProvider;
import app.activation.PurchaseScreenProvider;
import app.feature.api.collection.CollectionScreenProvider;
import app.feature.api.notification.NotificationScreenProvider;
import app.myMovies.tv.fragment.MyMoviesProvider;
import app.settings.fragment.api.SportFragmentFactoryProvider;
import app.di.AppScopes;
import com.github.terrakok.cicerone.androidx.Creator;

/**
 * Each instance builds the screen of one feature. The mediator is looked up in the root scope on
 * every call and asked, through its provider interface, for the screen.
 */
public final class MediatorProvider<A, R> implements Creator<androidx.fragment.app.FragmentFactory, androidx.fragment.app.Fragment> {
    /**
     * Index 0 gives the fragment from SportFragmentFactoryProvider.
     */
    public static final MediatorProvider primary = new MediatorProvider<>(0);
    /**
     * Index 1 gives the details fragment.
     */
    public static final MediatorProvider contentMediator = new MediatorProvider<>(1);
    /**
     * Index 2 gives the favorites fragment.
     */
    public static final MediatorProvider accountMediator = new MediatorProvider<>(2);
    /**
     * Index 3 gives the fragment from MyMoviesProvider.
     */
    public static final MediatorProvider myMoviesMediator = new MediatorProvider<>(3);
    /**
     * Index 4 gives the notification fragment, created with false.
     */
    public static final MediatorProvider subscriptionsMediator = new MediatorProvider<>(4);
    /**
     * Index 5 gives the history fragment.
     */
    public static final MediatorProvider searchMediator = new MediatorProvider<>(5);
    /**
     * Index 6 gives the purchase info fragment.
     */
    public static final MediatorProvider settingsMediator = new MediatorProvider<>(6);
    /**
     * Index 7 gives the collection fragment.
     */
    public static final MediatorProvider sportMediator = new MediatorProvider<>(7);
    /**
     * Index 8 gives the notification settings fragment, created with false.
     */
    public static final MediatorProvider draneTroMediator = new MediatorProvider<>(8);
    public final int index;

    @Override
    public final androidx.fragment.app.Fragment create(androidx.fragment.app.FragmentFactory o) {
        switch (this.index) {
            case 0: {
                // The lookup is held as Object and cast on the next line. A registered instance of
                // another type would fail there with ClassCastException.
                Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(SportFragmentFactoryProvider.class);
                return ((SportFragmentFactoryProvider) instance).getApi().createFragment();
            }
            case 1: {
                Object instance2 = AppScopes.ROOT_SCOPE.getScope().getInstance(DetailsScreenProvider.class);
                return ((DetailsScreenProvider) instance2).getApi().createDetailsFragment();
            }
            case 2: {
                Object instance3 = AppScopes.ROOT_SCOPE.getScope().getInstance(FavoritesScreenProvider.class);
                return ((FavoritesScreenProvider) instance3).getApi().createFavoritesFragment();
            }
            case 3: {
                Object instance4 = AppScopes.ROOT_SCOPE.getScope().getInstance(MyMoviesProvider.class);
                return ((MyMoviesProvider) instance4).getApi().createFragment();
            }
            case 4: {
                Object instance5 = AppScopes.ROOT_SCOPE.getScope().getInstance(NotificationScreenProvider.class);
                // Indexes 4 and 8 fetch the same NotificationScreenProvider but call different
                // factory methods on its API.
                return ((NotificationScreenProvider) instance5).getApi().createNotificationFragment(false);
            }
            case 5: {
                Object instance6 = AppScopes.ROOT_SCOPE.getScope().getInstance(HistoryScreenProvider.class);
                return ((HistoryScreenProvider) instance6).getApi().createHistoryFragment();
            }
            case 6: {
                Object instance7 = AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class);
                return ((PurchaseScreenProvider) instance7).getApi().createPurchaseInfoFragment();
            }
            case 7: {
                Object instance8 = AppScopes.ROOT_SCOPE.getScope().getInstance(CollectionScreenProvider.class);
                return ((CollectionScreenProvider) instance8).getApi().createCollectionFragment();
            }
            case 8: {
                Object instance9 = AppScopes.ROOT_SCOPE.getScope().getInstance(NotificationScreenProvider.class);
                return ((NotificationScreenProvider) instance9).getApi().createNotificationSettingsFragment(false);
            }
            default:
                throw null;
        }
    }

    public MediatorProvider(int i2) {
        this.index = i2;
    }
}
