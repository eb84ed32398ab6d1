/*
 * Coroutine step that moves the previewer's hover highlight to the other of its two background
 * bindings and fills it with the current item's background. Holding the switcher's lock, it picks
 * the target binding, disables the old root, then enables and hovers the target root. It then
 * records the target as current, binds the background into it and makes the hover visible. create
 * and invoke build fresh instances tied to the same restart action, and the item comes from
 * task.task.state.
 */
package app.hover.previewer.task;

import android.view.View;

import app.content.item.Background;

import hover.bind.base.HoverSwitcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$restart$1$1$2", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class SetHoveredAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreviewRestartInnerAction task;

    public SetHoveredAction(PreviewRestartInnerAction previewRestartInnerAction, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.task = previewRestartInnerAction;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SetHoveredAction(this.task, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new SetHoveredAction(this.task, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HoverSwitcher hoverSwitcher = this.task.task.state.previewer.backgroundBinder;
        // With no switcher there is nothing to show, and this path returns null rather than Unit.
        if (hoverSwitcher == null) {
            return null;
        }
        Background background = this.task.task.state.item.getBackground();
        Intrinsics.checkNotNullParameter(background, "item");
        // currentBinding is read and updated while holding the switcher's monitor, so other code
        // that locks the same switcher never sees a switch half done.
        synchronized (hoverSwitcher) {
            // If current is null the target is prev, if current is prev the target is next, and if
            // current is next the target is prev. Repeated hovers therefore flip between the two
            // bindings.
            androidx.viewbinding.ViewBinding currentBinding = hoverSwitcher.currentBinding;
            // alternate between the two bindings, starting with the previous one
            androidx.viewbinding.ViewBinding targetBinding = currentBinding == null ? hoverSwitcher.prevBinding : Intrinsics.areEqual(currentBinding, hoverSwitcher.prevBinding) ? hoverSwitcher.nextBinding : hoverSwitcher.prevBinding;
            androidx.viewbinding.ViewBinding oldBinding = hoverSwitcher.currentBinding;
            if (oldBinding != null) {
                View oldRoot = oldBinding.getRoot();
                if (oldRoot != null) {
                    // The outgoing root is disabled before the target is enabled, so of the pair
                    // only the newly chosen root stays enabled.
                    oldRoot.setEnabled(false);
                }
            }
            View targetRoot = targetBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(targetRoot, "viewBinding.root");
            targetRoot.setEnabled(true);
            View hoveredRoot = targetBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(hoveredRoot, "viewBinding.root");
            hoveredRoot.setHovered(true);
            // currentBinding is updated before bindItem, so the next call flips away from this
            // binding.
            hoverSwitcher.currentBinding = targetBinding;
            hoverSwitcher.bindItem(background, targetBinding);
            hoverSwitcher.setHoverVisible(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
