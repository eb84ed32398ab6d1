/*
 * Supplies the toothpick modules for a device-level scope, as a one-argument Kotlin function over
 * the Scope being opened.
 */
package app.di;

import android.content.Context;

import app.scope.device.DeviceConfigProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.core.deviceConfig.modules.DeviceConfigModule;

import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.config.Module;
import toothpick.ktp.binding.BindingExtensionKt;

public final class DeviceScopeModules extends Lambda<Module[]> implements Function1<Scope, Module[]> {
    public final Context $context;
    public final DeviceConfigProvider $deviceConfig;

    public DeviceScopeModules(DeviceConfigProvider deviceConfigProvider, Context context) {
        super(1);
        this.$deviceConfig = deviceConfigProvider;
        this.$context = context;
    }

    /**
     * The scope argument is only null-checked. Each call builds a fresh array of two modules: one
     * made from ServiceBindingModule, which binds Json, and a DeviceConfigModule over the captured
     * provider and context.
     */
    public final Module[] invoke(Scope it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Module[]{BindingExtensionKt.module(ServiceBindingModule.INSTANCE), new DeviceConfigModule(this.$deviceConfig, this.$context)};
    }
}
