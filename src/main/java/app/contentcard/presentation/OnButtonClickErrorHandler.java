package app.contentcard.presentation;

@t3.s.n.a.e(c = "ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel$onButtonClick$1$1", f = "ContentCardViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnButtonClickErrorHandler extends t3.s.n.a.i implements t3.u.b.q {
    public Object caughtError;

    public OnButtonClickErrorHandler(t3.s.d continuation) {
        super(3, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        u3.b.l2.d collector = (u3.b.l2.d) obj;
        Throwable error = (Throwable) obj2;
        t3.s.d continuation = (t3.s.d) obj3;
        t3.u.c.m.e(collector, "$this$create");
        t3.u.c.m.e(error, "it");
        t3.u.c.m.e(continuation, "continuation");
        OnButtonClickErrorHandler onButtonClickErrorHandler = new OnButtonClickErrorHandler(continuation);
        onButtonClickErrorHandler.caughtError = error;
        t3.p unit = t3.p.a;
        // Does the same work as invokeSuspend inline, so the error is logged whether or not that
        // path runs.
        r3.c.a.d.a.t2(unit);
        Throwable caught = (Throwable) onButtonClickErrorHandler.caughtError;
        y3.a.b.d.b(caught);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        r3.c.a.d.a.t2($result);
        Throwable error = (Throwable) this.caughtError;
        y3.a.b.d.b(error);
        return t3.p.a;
    }
}
