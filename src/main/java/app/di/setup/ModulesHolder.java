package app.di.setup;

import app.di.AppScopes;
import app.scope.device.ConfigMarker;
import app.scope.device.DeviceConfigScope;

import toothpick.config.Module;

/**
 * Single shared instance; holds no state.
 */
public final class ModulesHolder {
    public static final ModulesHolder INSTANCE = new ModulesHolder();

    /**
     * Opens the root scope with the app's modules: the fixed ones of AppModulesProvider first, then
     * the ones the app supplies.
     */
    public static void plantModules(DeviceConfigScope component, ConfigMarker configMarker, Module... modules) {
        AppScopes.ROOT_SCOPE.openWithModules(new AppModulesProvider(component, configMarker, modules));
    }
}
