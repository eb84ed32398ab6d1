/*
 * Coroutine step that takes the hovered state off the view currently shown by the previewer's
 * background switcher. create and invoke build a fresh instance tied to the same restart action,
 * and invokeSuspend reaches the previewer through task.task.state. It switches no binding; it only
 * clears the hover flag on the current root.
 */
package app.hover.previewer.task;

import android.view.View;

import hover.bind.base.HoverSwitcher;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$restart$1$1$1", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class ClearHoverAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Restart action through which the previewer is reached; it is passed on unchanged to every
    // new instance.
    public final PreviewRestartInnerAction task;

    public ClearHoverAction(PreviewRestartInnerAction previewRestartInnerAction, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.task = previewRestartInnerAction;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClearHoverAction(this.task, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new ClearHoverAction(this.task, continuation).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HoverSwitcher hoverSwitcher = this.task.task.state.previewer.backgroundBinder;
        // Without a switcher there is nothing to clear, and this path returns null instead of
        // Unit.
        if (hoverSwitcher == null) {
            return null;
        }
        androidx.viewbinding.ViewBinding currentBinding = hoverSwitcher.currentBinding;
        // Before the first hover switch currentBinding is null, so this step then does nothing.
        if (currentBinding != null) {
            View root = currentBinding.getRoot();
            if (root != null) {
                root.setHovered(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
