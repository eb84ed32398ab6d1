package unnamed;

import app.client.feature.api.mediator.account.AccountMediator;
import app.client.feature.api.mediator.content.ContentMediator;
import app.client.feature.api.mediator.search.SearchMediator;
import app.client.feature.api.mediator.settings.SettingsMediator;
import app.client.feature.api.mediator.sport.SportMediator;
import app.client.feature.api.mediator.subscriptions.SubscriptionsMediator;
import app.client.feature.mymovies.tv.api.MyMoviesMediator;
import app.client.feature.sport.hover.api.mediator.HoverSportMediator;
import app.di.AppScopes;
import ru.fenvinor.feature.myMovies.tv.api.MyMoviesMediatorImpl;
import ru.fenvinor.feature.search.tv.api.SearchMediatorImpl;
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl;
import ru.fenvinor.feature.sport.tv.api.SportMediatorImpl;
import ru.fenvinor.feature.sport.tv.hover.impl.api.HoverSportMediatorImpl;
import ru.fenvinor.feature.subscriptions.tv.api.SubscriptionsMediatorImpl;
import com.github.terrakok.cicerone.androidx.Creator;

/**
 * Each instance builds the screen of one feature. The mediator is looked up in the root scope on
 * every call, and some cases cast it to a concrete implementation to reach its screen factory.
 */
public final class MediatorProvider<A, R> implements Creator {
    public static final MediatorProvider primary = new MediatorProvider<>(0);
    /**
     * The instance names do not always match what their case builds. Index 0 builds the hover
     * sport screen, and index 8 builds the subscription details screen.
     */
    public static final MediatorProvider contentMediator = new MediatorProvider<>(1);
    public static final MediatorProvider accountMediator = new MediatorProvider<>(2);
    public static final MediatorProvider myMoviesMediator = new MediatorProvider<>(3);
    public static final MediatorProvider subscriptionsMediator = new MediatorProvider<>(4);
    public static final MediatorProvider searchMediator = new MediatorProvider<>(5);
    public static final MediatorProvider settingsMediator = new MediatorProvider<>(6);
    public static final MediatorProvider sportMediator = new MediatorProvider<>(7);
    public static final MediatorProvider draneTroMediator = new MediatorProvider<>(8);
    public final int index;

    @Override
    public final Object create(Object o) {
        switch (this.index) {
            case 0: {
                Object instance = AppScopes.scopeManager.getRootScope().getInstance(HoverSportMediator.class);
                return ((HoverSportMediatorImpl) instance).screenFactory.createScreen();
            }
            case 1: {
                Object instance2 = AppScopes.scopeManager.getRootScope().getInstance(ContentMediator.class);
                // Content and account mediators are used through their interfaces. The other cases
                // depend on concrete implementation classes, so swapping in another implementation
                // makes those casts fail.
                return ((ContentMediator) instance2).getScreens().createScreen();
            }
            case 2: {
                Object instance3 = AppScopes.scopeManager.getRootScope().getInstance(AccountMediator.class);
                return ((AccountMediator) instance3).getScreens().createScreen();
            }
            case 3: {
                Object instance4 = AppScopes.scopeManager.getRootScope().getInstance(MyMoviesMediator.class);
                return ((MyMoviesMediatorImpl) instance4).screenFactory.createScreen();
            }
            case 4: {
                Object instance5 = AppScopes.scopeManager.getRootScope().getInstance(SubscriptionsMediator.class);
                // Cases 4 and 8 use the same subscriptions mediator. Index 4 builds the list
                // screen and index 8 the details screen, both with false.
                return ((SubscriptionsMediatorImpl) instance5).screenFactory.createListScreen(false);
            }
            case 5: {
                Object instance6 = AppScopes.scopeManager.getRootScope().getInstance(SearchMediator.class);
                return ((SearchMediatorImpl) instance6).screenFactory.createScreen();
            }
            case 6: {
                Object instance7 = AppScopes.scopeManager.getRootScope().getInstance(SettingsMediator.class);
                return ((SettingsMediatorImpl) instance7).screenFactory.createScreen();
            }
            case 7: {
                Object instance8 = AppScopes.scopeManager.getRootScope().getInstance(SportMediator.class);
                return ((SportMediatorImpl) instance8).screenFactory.createScreen();
            }
            case 8: {
                Object instance9 = AppScopes.scopeManager.getRootScope().getInstance(SubscriptionsMediator.class);
                return ((SubscriptionsMediatorImpl) instance9).screenFactory.createDetailsScreen(false);
            }
            default:
                // Only indexes 0 to 8 exist. Any other index throws a NullPointerException here.
                throw null;
        }
    }

    public MediatorProvider(int i2) {
        this.index = i2;
    }
}
