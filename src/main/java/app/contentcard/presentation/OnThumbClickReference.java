package app.contentcard.presentation;

import java.util.Objects;

import app.domain.entity.Thumb;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import t3.u.b.l;
import t3.u.c.m;

/**
 * Binds thumb clicks to the view model's setThumb.
 */
public final class OnThumbClickReference extends t3.u.c.k implements l {
    public OnThumbClickReference(ContentCardViewModel viewModel) {
        super(1, viewModel, ContentCardViewModel.class, "onThumbClick", "onThumbClick(Lru/fenvinor/sdk/domain/entity/ContentCardEntity$Thumb;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Thumb p1 = (Thumb) obj;
        m.e(p1, "p1");
        ContentCardViewModel receiver = (ContentCardViewModel) this.receiver;
        // Fails right away if the bound view model is null, before the thumb is applied.
        Objects.requireNonNull(receiver);
        m.e(p1, "thumb");
        receiver.setThumb(p1);
        return t3.p.a;
    }
}
