package app.myMovies.tv.presentation;

import java.util.Objects;

import p3.q.a0;

import ru.fenvinor.feature.myMovies.tv.presentation.MyMoviesViewModel;

import t3.p;
import t3.u.b.Function1;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;

import app.core.viewmodel.DispatchFromRunner;
import app.view.extensions.CommonExtensionsKt;

/**
 * On each call, starts a fresh login check and returns live data that receives the result.
 */
public final class MyMoviesLoadFunction extends Lambda implements Function1 {
    public final CatalogueCollectionOwner myMoviesViewModel;

    public MyMoviesLoadFunction(CatalogueCollectionOwner catalogueCollectionOwner) {
        super(1);
        this.myMoviesViewModel = catalogueCollectionOwner;
    }

    @Override // t3.u.b.Function1
    public Object invoke(Object obj) {
        // The incoming unit value is ignored; each call creates a new live data object and a new
        // request.
        p unit = (p) obj;
        MyMoviesViewModel myMoviesViewModel = this.myMoviesViewModel.this$0;
        int i = MyMoviesViewModel.DEFAULT_POSITION;
        Objects.requireNonNull(myMoviesViewModel);
        a0 liveData = new a0<>();
        IsLoggedInFunction isLoggedIn = new IsLoggedInFunction(myMoviesViewModel.interactor);
        Intrinsics.e(liveData, "$this$dispatchFrom");
        Intrinsics.e(isLoggedIn, "getData");
        // Marks the data as loading before the coroutine starts, so observers see loading first.
        CommonExtensionsKt.setLoading(liveData, null, 1);
        // Launches on the view model's scope so the request is cancelled together with the view
        // model.
        r3.c.a.d.a.p1(myMoviesViewModel, null, null, new DispatchFromRunner(liveData, isLoggedIn, null), 3, null);
        return liveData;
    }
}
