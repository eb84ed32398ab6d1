package app.contentcard.presentation;

import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;

import app.view.extensions.CommonExtensionsKt;

@t3.s.n.a.e(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$setThumb$1$2", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetThumbErrorHandler extends t3.s.n.a.i implements t3.u.b.q {
    public Object caughtError;
    public final ThumbContext owner;

    public SetThumbErrorHandler(ThumbContext owner, t3.s.d continuation) {
        super(3, continuation);
        this.owner = owner;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        u3.b.l2.d collector = (u3.b.l2.d) obj;
        Throwable error = (Throwable) obj2;
        t3.s.d continuation = (t3.s.d) obj3;
        t3.u.c.m.e(collector, "$this$create");
        t3.u.c.m.e(error, "it");
        t3.u.c.m.e(continuation, "continuation");
        SetThumbErrorHandler setThumbErrorHandler = new SetThumbErrorHandler(owner, continuation);
        setThumbErrorHandler.caughtError = error;
        t3.p unit = t3.p.a;
        setThumbErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        Throwable error = (Throwable) this.caughtError;
        ThumbContext thumbContext = owner;
        // Stores the thumb that failed, so the failed action can be identified.
        thumbContext.viewModel.loadError = new ContentCardViewModel.LoadError.SetThumbError(thumbContext.thumb);
        // Marks the loading state as failed while keeping its current data on screen.
        CommonExtensionsKt.errorKeepingValue(owner.viewModel.loadingStateMutable, error);
        owner.viewModel.errorEvents.j(error);
        return t3.p.a;
    }
}
