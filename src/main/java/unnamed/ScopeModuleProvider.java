/*
 * Maps a Toothpick Scope to the array of modules to install in it, with one shared singleton for
 * each index from 0 to 21. Each call only checks that the scope is non-null, then returns a new
 * array of new module instances. No module object is therefore shared between calls or scopes.
 * Most indices yield a single module, while 15, 20 and 21 yield several.
 */
package unnamed;

import app.di.modules.RepositoriesModule;
import app.di.modules.UseCasesModule;
import app.tv.catalogue.defaults.CatalogueModule;
import app.contentcard.scope.ContentCardModule;
import app.fte.scope.FteModule;
import kids.hover.di.HoverKidsModule;
import app.element.scope.KidsViewModelModule;
import app.landing.constants.LandingModule;
import app.login.module.LoginModule;
import app.main.tv.scope.MainDiModule;
import app.hover.rail.module.HoverMoviesModule;
import app.payment.tv.di.PaymentTvModule;
import app.myMovies.tv.holder.MyMoviesModule;
import payment.tv.di.PaymentModule;
import app.search.di.module.SearchModule;
import app.sport.singleton.SportCollectionModule;
import app.settings.tv.di.SettingsToothpickModule;
import app.splash.tv.scope.SplashScopeHolder;
import app.splash.tv.scope.SplashScopeProvider;
import app.splash.di.SplashModule;
import app.settings.scope.SportTvModule;
import dranetro.tv.card.viewmodel.DraneTroViewModelModule;
import app.subscriptions.ui.di.SubscriptionsModule;
import app.tv.di.modules.NavigationModule;
import app.tv.di.modules.RootNavigationModule;
import app.tv.di.modules.TvScopeModule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.commonApp.internal.di.modules.AuthModule;
import ru.fenvinor.feature.player.tv.di.PlayerModule;
import ru.fenvinor.feature.splash.common.di.modules.ConfigApiModule;

import toothpick.Scope;
import toothpick.config.Module;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeModuleProvider extends Lambda<Module[]> implements Function1<Scope, Module[]> {
    /**
     * Index 0 returns a single CatalogueModule.
     */
    public static final ScopeModuleProvider catalogueInternalModules = new ScopeModuleProvider(0);
    /**
     * Index 1 returns a ContentCardModule.
     */
    public static final ScopeModuleProvider moduleSet1 = new ScopeModuleProvider(1);
    /**
     * Index 2 returns an FteModule.
     */
    public static final ScopeModuleProvider moduleSet2 = new ScopeModuleProvider(2);
    /**
     * Index 3 returns a HoverKidsModule, which is distinct from the KidsViewModelModule of index
     * 4.
     */
    public static final ScopeModuleProvider moduleSet3 = new ScopeModuleProvider(3);
    public static final ScopeModuleProvider kidsInternalModules = new ScopeModuleProvider(4);
    /**
     * Index 5 returns a LandingModule, and index 6 below returns a LoginModule.
     */
    public static final ScopeModuleProvider landingInternalModules = new ScopeModuleProvider(5);
    public static final ScopeModuleProvider loginInternalModules = new ScopeModuleProvider(6);
    /**
     * Index 7 returns a MainDiModule.
     */
    public static final ScopeModuleProvider moduleSet7 = new ScopeModuleProvider(7);
    /**
     * Index 8 returns a HoverMoviesModule.
     */
    public static final ScopeModuleProvider moduleSet8 = new ScopeModuleProvider(8);
    /**
     * Index 9 returns a PaymentTvModule, which differs from the PaymentModule returned for index
     * 11.
     */
    public static final ScopeModuleProvider moduleSet9 = new ScopeModuleProvider(9);
    /**
     * Index 10 returns a MyMoviesModule.
     */
    public static final ScopeModuleProvider myMoviesInternalModules = new ScopeModuleProvider(10);
    public static final ScopeModuleProvider paymentInternalModules = new ScopeModuleProvider(11);
    /**
     * Index 12 returns a PlayerModule.
     */
    public static final ScopeModuleProvider playerInternalModules = new ScopeModuleProvider(12);
    /**
     * Index 13 returns a SearchModule.
     */
    public static final ScopeModuleProvider moduleSet13 = new ScopeModuleProvider(13);
    /**
     * Index 14 returns a SettingsToothpickModule.
     */
    public static final ScopeModuleProvider moduleSet14 = new ScopeModuleProvider(14);
    /**
     * Index 15 is the only two-module set that includes configuration: ConfigApiModule and
     * SplashModule.
     */
    public static final ScopeModuleProvider splashInternalModules = new ScopeModuleProvider(15);
    /**
     * Index 16 returns a SportTvModule.
     */
    public static final ScopeModuleProvider moduleSet16 = new ScopeModuleProvider(16);
    /**
     * Index 17 returns a DraneTroViewModelModule.
     */
    public static final ScopeModuleProvider draneTroInternalModules = new ScopeModuleProvider(17);
    /**
     * Index 18 returns a SportCollectionModule.
     */
    public static final ScopeModuleProvider moduleSet18 = new ScopeModuleProvider(18);
    /**
     * Index 19 returns a SubscriptionsModule.
     */
    public static final ScopeModuleProvider moduleSet19 = new ScopeModuleProvider(19);
    /**
     * Index 20 returns the largest set, with four modules.
     */
    public static final ScopeModuleProvider AUTH_SCOPE_MODULES = new ScopeModuleProvider(20);
    /**
     * Index 21 returns the root navigation and TV scope modules.
     */
    public static final ScopeModuleProvider tvModules = new ScopeModuleProvider(21);
    /**
     * The index is fixed at construction and selects the case in invoke. Values outside 0 to 21
     * make invoke throw a NullPointerException.
     */
    public final int index;

    @Override
    public final Module[] invoke(Scope scope) {
        // The scope is only null-checked by Intrinsics and never read, so the result depends on
        // the index alone.
        switch (this.index) {
            case 0:
                Scope scope2 = scope;
                Intrinsics.checkNotNullParameter(scope2, "it");
                return new Module[]{new CatalogueModule()};
            case 1:
                Scope scope3 = scope;
                Intrinsics.checkNotNullParameter(scope3, "it");
                return new Module[]{new ContentCardModule()};
            case 2:
                Scope scope4 = scope;
                Intrinsics.checkNotNullParameter(scope4, "it");
                return new Module[]{new FteModule()};
            case 3:
                Scope scope5 = scope;
                Intrinsics.checkNotNullParameter(scope5, "it");
                return new Module[]{new HoverKidsModule()};
            case 4:
                Scope scope6 = scope;
                Intrinsics.checkNotNullParameter(scope6, "it");
                return new Module[]{new KidsViewModelModule()};
            case 5:
                Scope scope7 = scope;
                Intrinsics.checkNotNullParameter(scope7, "it");
                return new Module[]{new LandingModule()};
            case 6:
                Scope scope8 = scope;
                Intrinsics.checkNotNullParameter(scope8, "it");
                return new Module[]{new LoginModule()};
            case 7:
                Scope scope9 = scope;
                Intrinsics.checkNotNullParameter(scope9, "it");
                return new Module[]{new MainDiModule()};
            case 8:
                Scope scope10 = scope;
                Intrinsics.checkNotNullParameter(scope10, "it");
                return new Module[]{new HoverMoviesModule()};
            case 9:
                Scope scope11 = scope;
                Intrinsics.checkNotNullParameter(scope11, "it");
                return new Module[]{new PaymentTvModule()};
            case 10:
                Scope scope12 = scope;
                Intrinsics.checkNotNullParameter(scope12, "it");
                return new Module[]{new MyMoviesModule()};
            case 11:
                Scope scope13 = scope;
                Intrinsics.checkNotNullParameter(scope13, "it");
                return new Module[]{new PaymentModule()};
            case 12:
                Scope scope14 = scope;
                Intrinsics.checkNotNullParameter(scope14, "it");
                return new Module[]{new PlayerModule()};
            case 13:
                Scope scope15 = scope;
                Intrinsics.checkNotNullParameter(scope15, "it");
                return new Module[]{new SearchModule()};
            case 14:
                Scope scope16 = scope;
                Intrinsics.checkNotNullParameter(scope16, "it");
                return new Module[]{new SettingsToothpickModule()};
            case 15:
                Scope scope17 = scope;
                Intrinsics.checkNotNullParameter(scope17, "it");
                // The config API module comes first, followed by a SplashModule built around a
                // SplashScopeProvider over the SplashScopeHolder singleton.
                return new Module[]{new ConfigApiModule(), new SplashModule(new SplashScopeProvider(SplashScopeHolder.INSTANCE))};
            case 16:
                Scope scope18 = scope;
                Intrinsics.checkNotNullParameter(scope18, "it");
                return new Module[]{new SportTvModule()};
            case 17:
                Scope scope19 = scope;
                Intrinsics.checkNotNullParameter(scope19, "it");
                return new Module[]{new DraneTroViewModelModule()};
            case 18:
                Scope scope20 = scope;
                Intrinsics.checkNotNullParameter(scope20, "it");
                return new Module[]{new SportCollectionModule()};
            case 19:
                Scope scope21 = scope;
                Intrinsics.checkNotNullParameter(scope21, "it");
                return new Module[]{new SubscriptionsModule()};
            case 20:
                Scope scope22 = scope;
                Intrinsics.checkNotNullParameter(scope22, "it");
                // The four modules come in the order auth, use cases, repositories, navigation.
                return new Module[]{new AuthModule(), new UseCasesModule(), new RepositoriesModule(), new NavigationModule()};
            case 21:
                Scope scope23 = scope;
                Intrinsics.checkNotNullParameter(scope23, "it");
                // Root navigation is placed before the TV scope module in this pair.
                return new Module[]{new RootNavigationModule(), new TvScopeModule()};
            default:
                throw null;
        }
    }

    /**
     * Passes arity 1 to Lambda, which matches the one-argument invoke.
     */
    public ScopeModuleProvider(int index) {
        super(1);
        this.index = index;
    }
}
