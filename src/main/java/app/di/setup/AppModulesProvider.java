package app.di.setup;

import ru.fenvinor.commonApp.internal.di.modules.DataModule;
import ru.fenvinor.commonApp.internal.di.modules.NetworkModule;
import ru.fenvinor.commonApp.internal.di.modules.PreferencesModule;

import t3.u.b.l;
import t3.u.c.g0;
import t3.u.c.m;
import t3.u.c.n;

import app.di.modules.PlatformModule;
import app.scope.device.ConfigMarker;
import app.scope.device.DeviceConfigScope;

import toothpick.Scope;
import toothpick.config.Module;

public final class AppModulesProvider extends n implements l {
    public final DeviceConfigScope component;
    public final ConfigMarker configMarker;
    public final Module[] modules;

    public AppModulesProvider(DeviceConfigScope component, ConfigMarker configMarker, Module[] modules) {
        super(1);

        this.component = component;
        this.configMarker = configMarker;
        this.modules = modules;
    }

    @Override
    public Object invoke(Object o) {
        m.e((Scope) o, "it");
        // Initial capacity of five slots.
        g0 mariner = new g0(5);
        mariner.a_5.add(new PlatformModule());
        mariner.a_5.add(new DataModule());
        mariner.a_5.add(new PreferencesModule());
        mariner.a_5.add(
            new NetworkModule(
                component,
                configMarker
            )
        );
        // Appends the supplied modules after the fixed ones, so the fixed ones come first.
        mariner.a(this.modules);

        // Array sized to the collected count so toArray fills it exactly.
        Module[] result = new Module[mariner.b()];
        return (Module[]) mariner.a_5.toArray(result);
    }
}
