/*
 * Supplier behind DeviceConfig.primaryValue: on first read it resolves the config provider, casts
 * it to AppVersionInfo and returns getVersion(); a provider of another type raises
 * ClassCastException.
 */
package app.scope.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import x0.a.s.b.a.buildinfo.AppVersionInfo;

public final class DeviceConfigFieldA extends Lambda implements Function0 {
    public final DeviceConfig config;

    public DeviceConfigFieldA(DeviceConfig config) {
        super(0);

        this.config = config;
    }

    @Override
    public Object invoke() {
        return ((AppVersionInfo) DeviceConfig.configLazy.get()).getVersion();
    }
}
