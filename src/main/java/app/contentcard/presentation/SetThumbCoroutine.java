package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsTrackerImpl;
import app.analytics.product.ProductAction;
import app.eldaren.element.BaseElement;

import t3.u.c.m;

@t3.s.n.a.e(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$setThumb$1$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetThumbCoroutine extends t3.s.n.a.i implements t3.u.b.p {
    public final ThumbContext owner;

    public SetThumbCoroutine(ThumbContext owner, t3.s.d continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final t3.s.d<t3.p> create(Object object, t3.s.d<?> continuation) {
        m.e(continuation, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new SetThumbCoroutine(owner, continuation);
    }

    @Override
    public final Object j(Object p1, Object p2) {
        t3.s.d continuation = (t3.s.d) p2;
        m.e(continuation, "completion");
        SetThumbCoroutine coroutine = new SetThumbCoroutine(owner, continuation);
        t3.p unit = t3.p.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        ContentCardViewModel model = this.owner.viewModel;
        AnalyticsTracker tracker = model.analytics;
        ProductAction a2 = ProductAction.RATE;
        // Reads the card's element id and type through the view model; the type is sent by its
        // enum name.
        BaseElement baseElement = new BaseElement(ContentCardViewModel.access$getElementId(model), ContentCardViewModel.access$getElementType(this.owner.viewModel).name(),
                this.owner.viewModel.sourceId);
        // The rating value may be null and is passed on unchanged.
        Float g = this.owner.thumb.value;
        ((AnalyticsTrackerImpl) tracker).trackRating(a2, baseElement, g);
        return t3.p.a;
    }
}
