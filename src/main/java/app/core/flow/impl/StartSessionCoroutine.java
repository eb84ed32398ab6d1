/*
 * Suspend lambda of arity two, taking a CoroutineScope receiver and a Continuation, whose body
 * returns repository.fetch(). create binds a copy to a given completion for the coroutine
 * machinery. invoke builds a copy and fetches through it at once. invokeSuspend checks the resume
 * result before fetching.
 */
package app.core.flow.impl;

import kotlin.ResultKt;
import app.core.codec.Repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class StartSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final Repository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception held by a failed Result, so fetch runs only after a successful
        // resume.
        ResultKt.throwOnFailure(result);
        return repository.fetch();
    }

    // Builds a fresh instance and runs its body directly
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        StartSessionCoroutine coroutine = new StartSessionCoroutine(repository, completion);
        coroutine.scope = (CoroutineScope) receiver;
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return coroutine.repository.fetch();
    }

    public StartSessionCoroutine(Repository repository, Continuation completion) {
        // Arity 2 matches Function2: the CoroutineScope receiver plus the Continuation.
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        StartSessionCoroutine coroutine = new StartSessionCoroutine(repository, completion);
        coroutine.scope = (CoroutineScope) receiver;
        // The instance is a Continuation<Object>, so the cast goes through raw Continuation to
        // reach the declared Continuation<Unit>.
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
