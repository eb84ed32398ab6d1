/*
 * Module setup written as a Kotlin function that takes a toothpick Module as its receiver;
 * DeviceScopeModules turns INSTANCE into a module through BindingExtensionKt.module.
 */
package app.di;

import app.preset.JsonCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import toothpick.config.Binding;
import toothpick.config.Module;
import toothpick.ktp.binding.CanBeNamed;
import kotlinx.serialization.json.Json;

/**
 * Binds the Json type to a single JsonCodec instance, created once each time this module is
 * applied.
 */
public final class ServiceBindingModule extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ServiceBindingModule INSTANCE = new ServiceBindingModule();

    public ServiceBindingModule() {
        super(1);
    }

    public Unit invoke(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // bind returns the builder used to name or target the binding, and the null check asserts
        // that toothpick returned one before the ktp wrapper uses it.
        Binding.CanBeNamed canBeNamed = receiver.bind(Json.class);
        Intrinsics.checkExpressionValueIsNotNull(canBeNamed, "bind(T::class.java)");
        // No name is added through the wrapper, so the binding is unqualified.
        new CanBeNamed<>(canBeNamed).toInstance(JsonCodec.create());
        return Unit.INSTANCE;
    }
}
