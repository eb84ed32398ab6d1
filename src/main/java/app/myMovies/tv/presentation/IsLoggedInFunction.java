/*
 * Adapts a MyMoviesInteractor into a one-argument function that takes a coroutine continuation, so
 * its suspend lookup fits a Function1 parameter.
 */
package app.myMovies.tv.presentation;

import ru.fenvinor.sdk.domain.usecase.mymovies.MyMoviesInteractor;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IsLoggedInFunction extends FunctionReferenceImpl implements Function1 {
    public IsLoggedInFunction(MyMoviesInteractor myMoviesInteractor) {
        super(1, myMoviesInteractor, MyMoviesInteractor.class, "isLoggedIn", "isLoggedIn(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The receiver set in the constructor is the interactor; its isLogoutAvailableUseCase runs
        // with the passed continuation, and its result is returned as is.
        return ((MyMoviesInteractor) this.receiver).isLogoutAvailableUseCase.execute(continuation);
    }
}
