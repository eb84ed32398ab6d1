/*
 * Builds the module list for the root scope. ModulesHolder.plantModules hands an instance to
 * openWithModules, which calls invoke with a Scope. Four fixed modules come first, in a set order,
 * and the caller's modules follow in their given order. Only the NetworkModule is built from the
 * stored DeviceConfigScope and ConfigMarker.
 */
package app.di.setup;

import ru.fenvinor.commonApp.internal.di.modules.DataModule;
import ru.fenvinor.commonApp.internal.di.modules.NetworkModule;
import ru.fenvinor.commonApp.internal.di.modules.PreferencesModule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.di.modules.PlatformModule;
import app.scope.device.ConfigMarker;
import app.scope.device.DeviceConfigScope;

import toothpick.Scope;
import toothpick.config.Module;

public final class AppModulesProvider extends Lambda implements Function1 {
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
        Intrinsics.checkNotNullParameter((Scope) o, "it");
        SpreadBuilder mariner = new SpreadBuilder(5);
        mariner.add(new PlatformModule());
        mariner.add(new DataModule());
        mariner.add(new PreferencesModule());
        mariner.add(
            new NetworkModule(
                component,
                configMarker
            )
        );
        mariner.addSpread(this.modules);

        // The result holds 4 plus modules.length entries; with two extra modules it holds six, and
        // the extras sit at indexes 4 and 5.
        Module[] result = new Module[mariner.size()];
        return (Module[]) mariner.toArray(result);
    }
}
