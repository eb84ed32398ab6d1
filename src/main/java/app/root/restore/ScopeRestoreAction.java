/*
 * Reopens the one scope node named by a ScopeStructure, using the captured RootViewModel to reach
 * the app mediator and the stored preferences. NON_AUTH_SCOPE is opened with the saved config,
 * AUTH_SCOPE through openAuthScope, and any other node must already be open.
 */
package app.root.restore;

import java.util.Objects;

import app.core.mediator.AppMediator;
import app.di.AppScopes;
import app.di.scope.ScopeNode;

import feature.structure.ScopeStructure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.impl.preferences.ConfigPreferences;
import ru.fenvinor.tv.app.internal.feature.AppMediatorImpl;
import ru.fenvinor.tv.app.presentation.RootViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeRestoreAction extends Lambda<Unit> implements Function1<ScopeStructure, Unit> {
    public final RootViewModel $this_run;

    public ScopeRestoreAction(RootViewModel rootViewModel) {
        super(1);
        this.$this_run = rootViewModel;
    }

    public Unit invoke(ScopeStructure scopeStructure) {
        ScopeStructure receiver = scopeStructure;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        ScopeNode scopeNode = receiver.getScope();
        AppScopes appScopes = AppScopes.INSTANCE;
        if (Intrinsics.areEqual(scopeNode, AppScopes.NON_AUTH_SCOPE)) {
            // The app scope's value is cast to AppMediatorImpl to reach its mediator, and the
            // prefs are cast to ConfigPreferences to read the stored config.
            AppMediator mediator = ((AppMediatorImpl) this.$this_run.getAppScope().get()).mediator;
            ConfigModel config = ((ConfigPreferences) this.$this_run.getPrefs()).getConfig();
            // No stored config yet: fall back to the default one
            if (config == null) {
                Objects.requireNonNull(ConfigModel.Companion);
                config = ConfigModel.DEFAULT;
            }
            mediator.openNonAuthScope(config);
        } else if (Intrinsics.areEqual(scopeNode, AppScopes.AUTH_SCOPE)) {
            ((AppMediatorImpl) this.$this_run.getAppScope().get()).mediator.openAuthScope();
        } else if (!scopeNode.isOpen()) {
            // An open node outside the two branches returns with nothing done; a closed one, such
            // as SPLASH_SCOPE, throws because this action has no branch to open it.
            throw new IllegalStateException("Unknown scope to restore".toString());
        }
        return Unit.INSTANCE;
    }
}
