package app.di.scope;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

import toothpick.Scope;
import toothpick.config.Module;

/**
 * Wraps a single-module factory so callers that expect an array of modules get a one-element
 * array.
 */
public final class ModuleFactory extends n implements l {
    public final l factory;

    public ModuleFactory(l function1) {
        super(1);
        this.factory = function1;
    }

    @Override
    public Object invoke(Object obj) {
        Scope scope = (Scope) obj;
        m.e(scope, "it");
        return new Module[]{(Module) this.factory.invoke(scope)};
    }
}
