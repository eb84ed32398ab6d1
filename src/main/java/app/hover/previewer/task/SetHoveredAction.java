package app.hover.previewer.task;

import android.view.View;

import app.content.item.Background;

import hover.bind.base.HoverSwitcher;

import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.m;

/**
 * Coroutine body that swaps the background to the other of two bindings, binds the item into it
 * and marks it hovered.
 */
@t3.s.n.a.e(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$restart$1$1$2", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class SetHoveredAction extends i implements p {
    public final PreviewRestartInnerAction task;

    public SetHoveredAction(PreviewRestartInnerAction previewRestartInnerAction, t3.s.d continuation) {
        super(2, continuation);
        this.task = previewRestartInnerAction;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new SetHoveredAction(this.task, completion);
    }

    @Override
    public final Object j(Object scope, Object completion) {
        t3.s.d continuation = (t3.s.d) completion;
        m.e(continuation, "completion");
        return new SetHoveredAction(this.task, continuation).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        HoverSwitcher hoverSwitcher = this.task.task.state.previewer.backgroundBinder;
        if (hoverSwitcher == null) {
            // Returns null, not the unit value, when no switcher exists; the item is then never
            // bound.
            return null;
        }
        Background background = this.task.task.state.item.background;
        m.e(background, "item");
        // Picking the target, toggling enabled state and storing the current binding must happen
        // as one step, or two concurrent swaps could both pick the same binding.
        synchronized (hoverSwitcher) {
            p3.a0.a currentBinding = hoverSwitcher.currentBinding;
            // alternate between the two bindings, starting with the previous one
            p3.a0.a targetBinding = currentBinding == null ? hoverSwitcher.prevBinding : m.a(currentBinding, hoverSwitcher.prevBinding) ? hoverSwitcher.nextBinding : hoverSwitcher.prevBinding;
            // Disabling the outgoing root keeps only one of the two bindings enabled at a time.
            p3.a0.a oldBinding = hoverSwitcher.currentBinding;
            if (oldBinding != null) {
                View oldRoot = oldBinding.a();
                if (oldRoot != null) {
                    oldRoot.setEnabled(false);
                }
            }
            View targetRoot = targetBinding.a();
            m.d(targetRoot, "viewBinding.root");
            targetRoot.setEnabled(true);
            View hoveredRoot = targetBinding.a();
            m.d(hoveredRoot, "viewBinding.root");
            hoveredRoot.setHovered(true);
            // Stored before binding, so the next swap alternates away from this binding even if
            // binding the item fails.
            hoverSwitcher.currentBinding = targetBinding;
            hoverSwitcher.bindItem(background, targetBinding);
            hoverSwitcher.setHoverVisible(true);
        }
        return t3.p.a;
    }
}
