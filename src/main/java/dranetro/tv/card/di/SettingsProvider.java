package dranetro.tv.card.di;

import ui.dialog.KeyHandlingDialogFragment;
import app.nav.fragment.StoreHolder;
import app.activation.ActivationState;
import ru.app.feature.common.api.settings.SettingsMediator;
import app.di.AppScopes;
import app.navigation.MainNavigation;
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl;

import t3.u.c.m;

import unnamed.ScopedDependencyProvider;

public final class SettingsProvider implements SettingsContract {
    /**
     * Resolved lazily on first access from provider5.
     */
    public final t3.d lazyMediator = t3.e.a(ScopedDependencyProvider.provider5);

    public void resetSettings() {
        // Clears the store of the TV-scope MainNavigation instance using the default arguments.
        StoreHolder.clear$default(AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).store, 0, 1, null);
    }

    /**
     * Both lookups resolve SettingsMediator from the root scope and cast it to
     * SettingsMediatorImpl, so binding any other implementation makes this throw.
     */
    public KeyHandlingDialogFragment getSettingsForType(ActivationState.ActivateSport activateSport) {
        m.e(activateSport, "type");
        m.e(SettingsMediator.class, "clazz");
        Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(SettingsMediator.class);
        m.d(instance, "getRootScope().getInstance(clazz)");
        return ((SettingsMediatorImpl) instance).screenFactory.createFeatureComponent(activateSport);
    }

    public KeyHandlingDialogFragment getSettingsForKind(ActivationState.ActivateSport activateSport) {
        m.e(activateSport, "type");
        m.e(SettingsMediator.class, "clazz");
        Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(SettingsMediator.class);
        m.d(instance, "getRootScope().getInstance(clazz)");
        return ((SettingsMediatorImpl) instance).screenFactory.createSettingsForKind(activateSport);
    }
}
