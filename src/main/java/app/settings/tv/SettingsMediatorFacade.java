package app.settings.tv;

import app.activation.ActivationState;
import app.activation.PurchaseScreenProvider;
import app.di.AppScopes;
import app.navigation.MainNavigation;

import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl;

import kotlin.Lazy;

import ui.dialog.KeyHandlingDialogFragment;

import unnamed.AnalyticsDependencyProvider;
import unnamed.ComponentHolderInit;
import unnamed.DiDependencyBProvider;
import unnamed.DiDependencyDProvider;
import unnamed.ScopedDependencyProvider;

/**
 * Settings entry points that fetch their collaborators from the root and TV scopes on each call.
 */
public final class SettingsMediatorFacade implements SettingsMediator {
    /**
     * These lazies are created but not read in this class.
     */
    public final Lazy settingsScope$delegate = kotlin.LazyKt.lazy(ComponentHolderInit.SETTINGS_INIT);
    public final Lazy viewModelFactory$delegate = kotlin.LazyKt.lazy(ScopedDependencyProvider.INSTANCE);
    public final Lazy settingsStore$delegate = kotlin.LazyKt.lazy(DiDependencyBProvider.SECOND);
    public final Lazy preferences$delegate = kotlin.LazyKt.lazy(DiDependencyDProvider.SECOND);
    public final Lazy analytics$delegate = kotlin.LazyKt.lazy(AnalyticsDependencyProvider.ANALYTICS);

    public KeyHandlingDialogFragment getSettingsByType(ActivationState.ActivateSport type) {
        // The PurchaseScreenProvider binding is cast to SettingsMediatorImpl, so any other binding
        // throws ClassCastException.
        return ((SettingsMediatorImpl) AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class)).settingsScreenFactory.createFragment(type);
    }

    public KeyHandlingDialogFragment getSettingsScope(ActivationState.ActivateSport type) {
        // Uses the same cast as getSettingsByType, but calls createFeatureComponent instead of
        // createFragment.
        return ((SettingsMediatorImpl) AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider.class)).settingsScreenFactory.createFeatureComponent(type);
    }

    public void select(String id) {
        AppScopes appScopes = AppScopes.INSTANCE;
        // MainNavigation is looked up on every call, so the TV scope must be open when select
        // runs.
        MainNavigation mainNavigation = (MainNavigation) AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
        mainNavigation.sportNavigation.select(id);
    }

    public void unselect(String id) {
        AppScopes appScopes = AppScopes.INSTANCE;
        // Same lookup as select; unselect passes the id on unchanged.
        MainNavigation mainNavigation = (MainNavigation) AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null);
        mainNavigation.sportNavigation.unselect(id);
    }
}
