/*
 * Turns a Unit trigger into a new LiveData that follows the my-movies login check. Each invoke
 * creates its own MutableLiveData and marks it loading. It then launches a coroutine on the view
 * model that hands that LiveData and an IsLoggedInFunction to a DispatchFromRunner.
 */
package app.myMovies.tv.presentation;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import ru.fenvinor.feature.myMovies.tv.presentation.MyMoviesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.viewmodel.DispatchFromRunner;
import app.view.extensions.CommonExtensionsKt;

public final class MyMoviesLoadFunction extends Lambda implements Function1 {
    public final CatalogueCollectionOwner myMoviesViewModel;

    public MyMoviesLoadFunction(CatalogueCollectionOwner catalogueCollectionOwner) {
        super(1);
        this.myMoviesViewModel = catalogueCollectionOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The Unit argument carries nothing; every call simply starts a new check with a new
        // LiveData.
        Unit unit = (Unit) obj;
        MyMoviesViewModel myMoviesViewModel = this.myMoviesViewModel.this$0;
        int i = MyMoviesViewModel.DEFAULT_POSITION;
        Objects.requireNonNull(myMoviesViewModel);
        MutableLiveData liveData = new MutableLiveData<>();
        IsLoggedInFunction isLoggedIn = new IsLoggedInFunction(myMoviesViewModel.interactor);
        Intrinsics.checkNotNullParameter(liveData, "$this$dispatchFrom");
        Intrinsics.checkNotNullParameter(isLoggedIn, "getData");
        // The loading state is set before the launch, so it is already in place when the LiveData
        // is returned, ahead of anything the coroutine dispatches.
        CommonExtensionsKt.setLoading(liveData, null, 1);
        // The view model is passed as the CoroutineScope; context and start keep their defaults.
        kotlinx.coroutines.BuildersKt.launch$default(myMoviesViewModel, null, null, new DispatchFromRunner(liveData, isLoggedIn, null), 3, null);
        return liveData;
    }
}
