/*
 * Supplier behind DeviceConfig.debugFlag: resolves the config provider, throws
 * NullPointerException if it is null, and otherwise returns false, so isEnabled can only yield
 * false.
 */
package app.scope.device;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceConfigNullCheck extends Lambda implements Function0 {
    public final DeviceConfig config;

    public DeviceConfigNullCheck(DeviceConfig config) {
        super(0);

        this.config = config;
    }

    @Override
    public Object invoke() {
        Objects.requireNonNull(
            DeviceConfig.configLazy.get()
        );
        return Boolean.FALSE;
    }
}
