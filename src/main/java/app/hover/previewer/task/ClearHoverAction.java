package app.hover.previewer.task;

import android.view.View;

import hover.bind.base.HoverSwitcher;

import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.m;

/**
 * Coroutine body that clears the hover flag on the root of whichever binding is currently shown by
 * the background switcher.
 */
@t3.s.n.a.e(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$restart$1$1$1", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class ClearHoverAction extends i implements p {
    public final PreviewRestartInnerAction task;

    public ClearHoverAction(PreviewRestartInnerAction previewRestartInnerAction, t3.s.d continuation) {
        super(2, continuation);
        this.task = previewRestartInnerAction;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new ClearHoverAction(this.task, completion);
    }

    @Override
    public final Object j(Object scope, Object completion) {
        t3.s.d continuation = (t3.s.d) completion;
        m.e(continuation, "completion");
        return new ClearHoverAction(this.task, continuation).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result before any view is touched.
        r3.c.a.d.a.t2(result);
        HoverSwitcher hoverSwitcher = this.task.task.state.previewer.backgroundBinder;
        if (hoverSwitcher == null) {
            // Returns null, not the unit value, when the previewer has no background switcher;
            // nothing is cleared then.
            return null;
        }
        p3.a0.a currentBinding = hoverSwitcher.currentBinding;
        // No current binding means nothing has been hovered yet, so there is nothing to reset.
        if (currentBinding != null) {
            View root = currentBinding.a();
            if (root != null) {
                root.setHovered(false);
            }
        }
        return t3.p.a;
    }
}
