package app.scope.device;

import t3.d;
import t3.e;
import t3.i;

import toothpick.Lazy;

import app.scope.ScopeNames;

/**
 * Lazily computed device values, all read through the provider from the device config scope.
 */
public final class DeviceConfig {
    public static final DeviceConfig INSTANCE = new DeviceConfig();

    public static final Lazy<DeviceConfigProvider> configLazy;

    /**
     * Each value is computed once on first access, not at class load.
     */
    public static final d debugFlag = e.a(
        new DeviceConfigNullCheck(DeviceConfig.INSTANCE)
    );

    public static final d primaryValue = e.a(
        new DeviceConfigFieldA(DeviceConfig.INSTANCE)
    );

    public static final d secondaryValue = e.a(
        new DeviceConfigFieldB(DeviceConfig.INSTANCE)
    );

    static {
        // Lazy handle, so the provider is resolved from the scope only on first get.
        configLazy = ScopeNames.deviceConfigScope
            .getScope()
            .getLazy(
                DeviceConfigProvider.class,
                null
            );
    }

    /**
     * Resolves the provider on first call and returns the flag, which is always false.
     */
    public final boolean isEnabled() {
        return ((Boolean) ((i) debugFlag).a())
            .booleanValue();
    }
}
