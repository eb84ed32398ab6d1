package app.fte.di;

import ru.fenvinor.sdk.domain.usecase.fte.SetFteStateUseCase;

import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up SetFteStateUseCase in the auth scope each time it is invoked; lazy delegates call it
 * once.
 */
public final class SetFteStateUseCaseProvider extends Lambda implements Function0 {
    public static final SetFteStateUseCaseProvider INSTANCE = new SetFteStateUseCaseProvider();

    public SetFteStateUseCaseProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppScopes appScopes = AppScopes.INSTANCE;
        // The null argument requests the unnamed binding.
        return AppScopes.AUTH_SCOPE.getScope().getInstance(SetFteStateUseCase.class, null);
    }
}
