/*
 * Builds the modules for NON_AUTH_SCOPE as a Kotlin function over the scope, capturing the
 * ConfigModel it was created with.
 */
package app.di.nonauth;

import app.di.config.ConfigModelModule;
import app.tv.di.modules.ErrorConverterModule;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.tv.app.internal.di.modules.TvNonAuthModule;

import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.config.Module;

public final class NonAuthModules extends Lambda<Module[]> implements Function1<Scope, Module[]> {
    public final ConfigModel configModel;

    public NonAuthModules(ConfigModel configModel) {
        super(1);
        this.configModel = configModel;
    }

    /**
     * Each call returns three new modules, and only the first carries the captured config; the
     * scope argument is only null-checked.
     */
    public final Module[] invoke(Scope it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new Module[]{new ConfigModelModule(this.configModel), new ErrorConverterModule(), new TvNonAuthModule()};
    }
}
