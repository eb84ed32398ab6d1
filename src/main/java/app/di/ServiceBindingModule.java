package app.di;

import app.preset.JsonCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import t3.u.c.m;

import toothpick.config.Binding;
import toothpick.config.Module;
import toothpick.ktp.binding.CanBeNamed;

/**
 * Binds the u3.c.m.a type to a single JsonCodec instance, created once each time this module is
 * applied.
 */
public final class ServiceBindingModule extends Lambda implements Function1<Module, Unit> {

    public static final ServiceBindingModule INSTANCE = new ServiceBindingModule();

    public ServiceBindingModule() {
        super(1);
    }

    public Unit invoke(Module receiver) {
        m.e(receiver, "$receiver");
        Binding.CanBeNamed canBeNamed = receiver.bind(u3.c.m.a.class);
        // A null binding from bind fails here, before any instance is attached.
        m.b(canBeNamed, "bind(T::class.java)");
        new CanBeNamed<>(canBeNamed).toInstance(JsonCodec.create());
        return Unit.INSTANCE;
    }
}
