/*
 * Scope-to-module function shared through INSTANCE: it ignores the Toothpick scope it receives and
 * returns a new HoverSportModule on every call.
 */
package app.sport.scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import toothpick.Scope;

public final class SportScopeFactory extends Lambda<Object> implements Function1<Scope, Object> {
    public static final SportScopeFactory INSTANCE = new SportScopeFactory();

    public SportScopeFactory() {
        super(1);
    }

    @Override
    public Object invoke(Scope scope) {
        return new HoverSportModule();
    }
}
