package dranetro.tv.card.di;

import ui.dialog.KeyHandlingDialogFragment;
import app.nav.fragment.StoreHolder;
import app.activation.ActivationState;
import ru.app.feature.common.api.settings.SettingsMediator;
import app.di.AppScopes;
import app.navigation.MainNavigation;
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ScopedDependencyProvider;

public final class SettingsProvider implements SettingsContract {
    /**
     * Resolved lazily on first access from provider5.
     */
    public final kotlin.Lazy lazyMediator = kotlin.LazyKt.lazy(ScopedDependencyProvider.provider5);

    public void resetSettings() {
        // Clears the store of the TV-scope MainNavigation instance using the default arguments.
        StoreHolder.clear$default(AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation.class, null).store, 0, 1, null);
    }

    /**
     * Both lookups resolve SettingsMediator from the root scope and cast it to
     * SettingsMediatorImpl, so binding any other implementation makes this throw.
     */
    public KeyHandlingDialogFragment getSettingsForType(ActivationState.ActivateSport activateSport) {
        Intrinsics.checkNotNullParameter(activateSport, "type");
        Intrinsics.checkNotNullParameter(SettingsMediator.class, "clazz");
        Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(SettingsMediator.class);
        Intrinsics.checkNotNullExpressionValue(instance, "getRootScope().getInstance(clazz)");
        return ((SettingsMediatorImpl) instance).screenFactory.createFeatureComponent(activateSport);
    }

    public KeyHandlingDialogFragment getSettingsForKind(ActivationState.ActivateSport activateSport) {
        Intrinsics.checkNotNullParameter(activateSport, "type");
        Intrinsics.checkNotNullParameter(SettingsMediator.class, "clazz");
        Object instance = AppScopes.ROOT_SCOPE.getScope().getInstance(SettingsMediator.class);
        Intrinsics.checkNotNullExpressionValue(instance, "getRootScope().getInstance(clazz)");
        return ((SettingsMediatorImpl) instance).screenFactory.createSettingsForKind(activateSport);
    }
}
