package app.scope.device;

import java.util.Objects;

import t3.u.b.a;
import t3.u.c.n;

public final class DeviceConfigNullCheck extends n implements a {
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
