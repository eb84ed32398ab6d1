package app.scope.device;

import t3.u.b.a;
import t3.u.c.n;

import x0.a.s.b.a.buildinfo.AppVersionInfo;

public final class DeviceConfigFieldB extends n implements a {
    public final DeviceConfig config;

    public DeviceConfigFieldB(DeviceConfig config) {
        super(0);

        this.config = config;
    }

    @Override
    public Object invoke() {
        return ((AppVersionInfo) DeviceConfig.configLazy.get()).versionCode;
    }
}
