/*
 * One-argument Kotlin function reference bound to a movie player view model. invoke casts its
 * argument to a Quality, hands it to selectQualityTrack and returns Unit.
 */
package app.player.tv.selectors;

import ru.fenvinor.feature.player.tv.presentation.MoviePlayerViewModel;
import ru.fenvinor.sdk.domain.oldEntity.model.Quality;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MovieQualitySelector extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object track) {
        // A non-Quality argument throws ClassCastException, and the view model is not called.
        Quality quality = (Quality) track;
        ((MoviePlayerViewModel) receiver).selectQualityTrack(quality);
        return Unit.INSTANCE;
    }

    public MovieQualitySelector(MoviePlayerViewModel viewModel) {
        super(1, viewModel, MoviePlayerViewModel.class, "selectQualityTrack",
                "selectQualityTrack(Lru/fenvinor/sdk/domain/oldEntity/model/Quality;)V", 0);
    }
}
