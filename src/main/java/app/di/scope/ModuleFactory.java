/*
 * Turns a Toothpick Scope into a one-element Module array by calling the wrapped factory with that
 * scope.
 */
package app.di.scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;
import toothpick.config.Module;

public final class ModuleFactory extends Lambda<Module[]> implements Function1<Scope, Module[]> {
    public final Function1 factory;

    public ModuleFactory(Function1 function1) {
        super(1);
        this.factory = function1;
    }

    @Override
    public Module[] invoke(Scope obj) {
        Scope scope = obj;
        Intrinsics.checkNotNullParameter(scope, "it");
        // The factory's result is cast to Module, so any other return type throws
        // ClassCastException here.
        return new Module[]{(Module) this.factory.invoke(scope)};
    }
}
