package app.core.viewmodel;

import t3.p;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.m;

import app.view.extensions.k;

/**
 * Error stage of a flow that forwards the throwable to the collector's live data, once per
 * failure.
 */
@e(c = "ru.fenvinor.core.viewmodel.BaseViewModel$dispatchTo$1$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class DispatchErrorHandler extends i implements q {
    public Object L$0;
    public final DispatchToCollector $this_apply;

    public DispatchErrorHandler(DispatchToCollector dispatchToCollector, t3.s.d dVar) {
        super(3, dVar);
        this.$this_apply = dispatchToCollector;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        u3.b.l2.d collector = (u3.b.l2.d) obj;
        Throwable th = (Throwable) obj2;
        t3.s.d continuation = (t3.s.d) obj3;
        m.e(collector, "$this$create");
        m.e(th, "throwable");
        m.e(continuation, "continuation");
        // Builds a fresh instance per failure so the stored throwable is never shared between
        // calls.
        DispatchErrorHandler dispatchErrorHandler = new DispatchErrorHandler(this.$this_apply, continuation);
        dispatchErrorHandler.L$0 = th;
        p unit = p.a;
        // Runs the body inline instead of calling invokeSuspend, so both paths must report the
        // error the same way.
        r3.c.a.d.a.t2(unit);
        Throwable throwable = (Throwable) dispatchErrorHandler.L$0;
        k.e(dispatchErrorHandler.$this_apply.liveData, throwable);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        k.e(this.$this_apply.liveData, (Throwable) this.L$0);
        return p.a;
    }
}
