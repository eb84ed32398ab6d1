/*
 * Exposes the view model's thumb click as a Function1. The incoming thumb rating is checked for
 * null and handed straight to setThumb on the bound view model, and Unit is returned.
 */
package app.contentcard.presentation;

import java.util.Objects;

import app.content.card2.ContentCard;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnThumbClickReference extends FunctionReferenceImpl implements Function1 {
    public OnThumbClickReference(ContentCardViewModel viewModel) {
        super(1, viewModel, ContentCardViewModel.class, "onThumbClick", "onThumbClick(Lru/fenvinor/sdk/domain/entity/ContentCardEntity$Thumb;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ContentCard.ThumbRating p1 = (ContentCard.ThumbRating) obj;
        Intrinsics.checkNotNullParameter(p1, "p1");
        ContentCardViewModel receiver = (ContentCardViewModel) this.receiver;
        // The bound receiver must not be null. This check fails before setThumb is reached.
        Objects.requireNonNull(receiver);
        Intrinsics.checkNotNullParameter(p1, "thumb");
        // All of the rating logic lives in setThumb; this wrapper adds nothing but the casts and
        // null checks.
        receiver.setThumb(p1);
        return Unit.INSTANCE;
    }
}
