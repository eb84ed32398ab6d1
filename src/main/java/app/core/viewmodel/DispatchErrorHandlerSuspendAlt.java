package app.core.viewmodel;

import p3.q.a0;

import t3.p;
import t3.s.n.a.e;
import t3.s.n.a.i;
import t3.u.b.q;
import t3.u.c.m;

import app.view.extensions.k;

/**
 * Error stage of a flow that records the throwable in the live data through the plus-assign
 * helper.
 */
@e(c = "ru.fenvinor.core.viewmodel.BaseViewModel$dispatchTo$2$1", f = "BaseViewModel.kt", l = {}, m = "invokeSuspend")
public final class DispatchErrorHandlerSuspendAlt extends i implements q {
    public Object L$0;
    public final DispatchToReset $this_apply;

    public DispatchErrorHandlerSuspendAlt(DispatchToReset dispatchToReset, t3.s.d dVar) {
        super(3, dVar);
        this.$this_apply = dispatchToReset;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        u3.b.l2.d collector = (u3.b.l2.d) obj;
        Throwable th = (Throwable) obj2;
        t3.s.d continuation = (t3.s.d) obj3;
        m.e(collector, "$this$create");
        m.e(th, "throwable");
        m.e(continuation, "continuation");
        DispatchErrorHandlerSuspendAlt dispatchErrorHandlerSuspendAlt = new DispatchErrorHandlerSuspendAlt(this.$this_apply, continuation);
        dispatchErrorHandlerSuspendAlt.L$0 = th;
        p unit = p.a;
        // Delegates to invokeSuspend, so the error handling exists in one place only.
        dispatchErrorHandlerSuspendAlt.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        r3.c.a.d.a.t2(obj);
        Throwable th = (Throwable) this.L$0;
        a0 state = this.$this_apply.liveData;
        // Both arguments are checked for null before the helper gets them.
        m.e(state, "$this$plusAssign");
        m.e(th, "throwable");
        k.j(state, th);
        return p.a;
    }
}
