/*
 * Coroutine body that checks a captured persistent token. An empty token fails with
 * NoPersistentTokenException; any other token returns Unit. The scope argument is ignored. create
 * and invoke only build a new instance with the same token and run it at once, without suspending.
 */
package app.apm.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.fenvinor.sdk.domain.exception.NoPersistentTokenException;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.AuthenticatorRepositoryImpl$loginByPersistentToken$1", f = "AuthenticatorRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class LoginByPersistentTokenLambda extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Captured at construction and copied into each instance that create makes.
    public final String token;

    public LoginByPersistentTokenLambda(String token, Continuation continuation) {
        super(2, continuation);
        this.token = token;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation<Unit>) (Continuation) new LoginByPersistentTokenLambda(this.token, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoginByPersistentTokenLambda) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only length zero fails, so a blank token such as " " passes this check.
        if (this.token.length() == 0) {
            throw new NoPersistentTokenException();
        }
        return Unit.INSTANCE;
    }
}
