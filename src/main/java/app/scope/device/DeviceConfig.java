/*
 * Static holder for values read from the DeviceConfigProvider bound in the device-config scope.
 * The provider is fetched once as a toothpick Lazy, and the three kotlin lazies call its get only
 * on their own first read.
 */
package app.scope.device;

import kotlin.LazyKt;

import toothpick.Lazy;

import app.scope.ScopeNames;

public final class DeviceConfig {
    public static final DeviceConfig INSTANCE = new DeviceConfig();

    public static final Lazy<DeviceConfigProvider> configLazy;

    public static final kotlin.Lazy debugFlag = LazyKt.lazy(
        new DeviceConfigNullCheck(DeviceConfig.INSTANCE)
    );

    public static final kotlin.Lazy primaryValue = LazyKt.lazy(
        new DeviceConfigFieldA(DeviceConfig.INSTANCE)
    );

    public static final kotlin.Lazy secondaryValue = LazyKt.lazy(
        new DeviceConfigFieldB(DeviceConfig.INSTANCE)
    );

    static {
        configLazy = ScopeNames.deviceConfigScope
            .getScope()
            .getLazy(
                DeviceConfigProvider.class,
                null
            );
    }

    /**
     * Returns false, or throws if the provider resolves to null.
     */
    public final boolean isEnabled() {
        return ((Boolean) debugFlag.getValue())
            .booleanValue();
    }
}
