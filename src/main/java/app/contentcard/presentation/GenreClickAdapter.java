/*
 * Turns a genre click into navigation: the view model's navigator opens a card for the genre with
 * the GENRE element type.
 */
package app.contentcard.presentation;

import app.contentcard.navigation.ContentCardNavigator;
import app.content.card2.ContentCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;

public final class GenreClickAdapter extends FunctionReference implements Function1 {
    public GenreClickAdapter(ContentCardViewModel this_apply) {
        super(1, this_apply, ContentCardViewModel.class, "onGenreClicked", "onGenreClicked(Lru/fenvinor/sdk/domain/entity/ContentCardEntity$Genre;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A null genre throws here, before any navigation.
        Intrinsics.checkNotNullParameter(p1, "p1");
        ContentCardViewModel viewModel = (ContentCardViewModel) this.receiver;
        ContentCard.Genre genre = (ContentCard.Genre) p1;
        ((ContentCardNavigator) viewModel.getNavigator()).openCard(genre.getId(), ElementType.GENRE, genre.getAlias(), genre.getName());
        return Unit.INSTANCE;
    }
}
