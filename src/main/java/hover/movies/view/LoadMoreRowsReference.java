/*
 * Binds the view model's onLoadMoreRows as a one-argument function, so a paging callback can pass
 * a PageDirection to it.
 */
package hover.movies.view;

import java.util.Objects;

import app.recycler.pagination.PageDirection;
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel;
import hover.movies.viewmodel.coroutines.LoadMoreRowsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreRowsReference extends FunctionReferenceImpl implements Function1 {
    public LoadMoreRowsReference(HoverMoviesViewModel viewModel) {
        // Arity 1, with the view model as the bound receiver; the descriptive strings do not drive
        // the call, which invoke makes directly.
        super(1, viewModel, HoverMoviesViewModel.class, "onLoadMoreRows", "onLoadMoreRows(Lru/fenvinor/core/paginate/decoration/PagingDirection;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        PageDirection pagingDirection = (PageDirection) obj;
        // Both checks run before anything reaches the view model: a null direction throws here,
        // and a null receiver throws at requireNonNull just below.
        Intrinsics.checkNotNullParameter(pagingDirection, "p1");
        HoverMoviesViewModel hoverMoviesViewModel = (HoverMoviesViewModel) this.receiver;
        Objects.requireNonNull(hoverMoviesViewModel);
        Intrinsics.checkNotNullParameter(pagingDirection, "direction");
        hoverMoviesViewModel.onLoadMoreRows(pagingDirection);
        // The result is always Unit, whatever the view model does.
        return Unit.INSTANCE;
    }
}
