/*
 * Describes, once at class load, which feature provider interface lives in which scope node, as a
 * StructureNode tree stored in BINDINGS. The top node puts MediatorProvider at TV_SCOPE. Its
 * children are RatingScreenProvider at SPLASH_SCOPE and a NON_AUTH_SCOPE group holding
 * SettingsScreenProvider at LOGIN_SCOPE plus an AUTH_SCOPE group of seventeen feature providers.
 * Each builder must receive all of its children before build is called, so the groups are built
 * from the inside out.
 */
package app.di.bindings;

import app.activation.PurchaseScreenProvider;
import app.core.mediator.MediatorProvider;
import app.di.AppScopes;
import app.feature.api.channel.ChannelScreenProvider;
import app.feature.api.collection.CollectionScreenProvider;
import app.feature.api.details.DetailsScreenProvider;
import app.feature.api.favorites.FavoritesScreenProvider;
import app.feature.api.genre.GenreScreenProvider;
import app.feature.api.history.HistoryScreenProvider;
import app.feature.api.notification.NotificationScreenProvider;
import app.feature.api.payment.PaymentScreenProvider;
import app.feature.api.player.PlayerScreenProvider;
import app.feature.api.profile.ProfileScreenProvider;
import app.feature.api.rating.RatingScreenProvider;
import app.feature.api.search.SearchScreenProvider;
import app.feature.api.settings.SettingsScreenProvider;
import app.feature.api.subtitles.SubtitlesScreenProvider;
import app.feature.api.trailer.TrailerScreenProvider;
import app.fte.api.FteEventListener;
import app.myMovies.tv.fragment.MyMoviesProvider;
import app.settings.fragment.api.SportFragmentFactoryProvider;

import feature.structure.FeatureMediatorBuilder;
import feature.structure.ScopeBuilder;
import feature.structure.StructureNode;

public abstract class ScopeBindings {

    public static final StructureNode BINDINGS;

    static {
        AppScopes appScopes = AppScopes.INSTANCE;
        // The mediator's own builder is the root of the tree; its children list is filled directly
        // rather than through unaryPlus.
        FeatureMediatorBuilder<MediatorProvider> builder =
                new FeatureMediatorBuilder<>(MediatorProvider.class, AppScopes.TV_SCOPE);

        // RatingScreenProvider is attached at SPLASH_SCOPE, a sibling of NON_AUTH_SCOPE under
        // TV_SCOPE, so it sits outside both the non-auth and auth groups.
        builder.children.add(
                new FeatureMediatorBuilder<>(RatingScreenProvider.class, AppScopes.SPLASH_SCOPE).build()
        );

            // A ScopeBuilder groups entries under a scope node without a provider of its own, and
            // each unaryPlus appends one built child.
            ScopeBuilder scopeStructureBuilder = new ScopeBuilder(AppScopes.NON_AUTH_SCOPE);
            scopeStructureBuilder.unaryPlus(
                    new FeatureMediatorBuilder<>(SettingsScreenProvider.class, AppScopes.LOGIN_SCOPE).build()
            );

                ScopeBuilder authStructureBuilder = new ScopeBuilder(AppScopes.AUTH_SCOPE);
                // Each entry pairs a provider interface with the feature scope it is registered
                // at, exactly as written (for example DetailsScreenProvider at KIDS_SCOPE), so a
                // provider line should only be moved together with its scope argument.
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(FavoritesScreenProvider.class, AppScopes.MOVIES_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(DetailsScreenProvider.class, AppScopes.KIDS_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(CollectionScreenProvider.class, AppScopes.SPORT_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(SportFragmentFactoryProvider.class, AppScopes.HOVER_SPORT_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(ProfileScreenProvider.class, AppScopes.MAIN_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(PlayerScreenProvider.class, AppScopes.CONTENT_CARD_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(FteEventListener.class, AppScopes.FTE_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(TrailerScreenProvider.class, AppScopes.LANDING_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(PurchaseScreenProvider.class, AppScopes.SETTINGS_MENU_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(SubtitlesScreenProvider.class, AppScopes.PLAYER_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(MyMoviesProvider.class, AppScopes.MY_MOVIES_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(SearchScreenProvider.class, AppScopes.CATALOGUE_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(NotificationScreenProvider.class, AppScopes.SUBSCRIPTIONS_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(HistoryScreenProvider.class, AppScopes.SEARCH_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(ChannelScreenProvider.class, AppScopes.SPORT_CARD_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(PaymentScreenProvider.class, AppScopes.PAYMENT_SCOPE).build()
                );
                authStructureBuilder.unaryPlus(
                        new FeatureMediatorBuilder<>(GenreScreenProvider.class, AppScopes.SPORT_COLLECTION_SCOPE).build()
                );
                // The auth group is built only after its last entry and is then nested in the
                // non-auth group, matching AUTH_SCOPE's parent in AppScopes.
                scopeStructureBuilder.unaryPlus(authStructureBuilder.build());

            // The non-auth group completes the mediator node's children, added after the SPLASH
            // entry.
            builder.children.add(scopeStructureBuilder.build());

        // BINDINGS is the subtree rooted at the MediatorProvider node at TV_SCOPE.
        BINDINGS = builder.build();

        // Nests the bindings under the root scope, which itself sits under the app scope.
        ScopeBuilder appStructureBuilder = new ScopeBuilder(AppScopes.APP_SCOPE);
        ScopeBuilder rootStructureBuilder = new ScopeBuilder(AppScopes.ROOT_SCOPE);
        // The root group's only child is BINDINGS, mirroring TV_SCOPE's place under ROOT_SCOPE.
        rootStructureBuilder.unaryPlus(BINDINGS);
        appStructureBuilder.unaryPlus(rootStructureBuilder.build());
        appStructureBuilder.build();
    }
}
