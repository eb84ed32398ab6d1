/*
 * Coroutine step that shows the access age of the item being previewed on the previewer's age
 * badge. create and invoke each build a fresh instance bound to the same restart action, and
 * invokeSuspend does all the work without suspending. It reaches the preview task through
 * task.task.state, takes the age from the item's background, then sets the badge's visibility and
 * its text. It reads and writes the previewer's accessAgeView, so it has to run on the thread that
 * owns that view.
 */
package app.hover.previewer.task;

import android.view.View;

import app.content.item.Background;

import java.util.Objects;

import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer;
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$restart$1$1$3$1", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class AccessAgeUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Restart action whose nested task chain leads to the preview task. The same reference is
    // handed to every instance that create or invoke builds.
    public final PreviewRestartInnerAction task;

    public AccessAgeUpdateAction(kotlin.coroutines.Continuation continuation, PreviewRestartInnerAction previewRestartInnerAction) {
        super(2, continuation);
        this.task = previewRestartInnerAction;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AccessAgeUpdateAction(completion, this.task);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return new AccessAgeUpdateAction(continuation, this.task).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, so a failed step never touches the
        // badge.
        kotlin.ResultKt.throwOnFailure(result);
        HoverPreviewer.PreviewTask previewTask = this.task.task.state;
        Background background = previewTask.item.getBackground();
        Objects.requireNonNull(previewTask);
        Intrinsics.checkNotNullParameter(background, "item");
        // Only four background kinds carry an age. Any other kind yields null, which later hides
        // the badge and gives it empty text.
        String accessAge = background instanceof Background.TitledBackground ? ((Background.TitledBackground) background).getAccessAge() : background instanceof Background.MatchBackground ? ((Background.MatchBackground) background).getAccessAge() : background instanceof Background.LiveBackground ? ((Background.LiveBackground) background).getAccessAge() : background instanceof Background.AgeCoverBackground ? ((Background.AgeCoverBackground) background).getAccessAge() : null;
        View view = previewTask.previewer.accessAgeView;
        if (view != null) {
            // hide the view when there is no access age
            int i = 1;
            if (accessAge == null || accessAge.length() == 0) {
                i = 0;
            }
            Intrinsics.checkParameterIsNotNull(view, "$this$isGone");
            // E.g. an age of "16+" gives VISIBLE, an empty
            // string gives GONE.
            view.setVisibility(i != 0 ^ true ? View.GONE : View.VISIBLE);
        }
        // This is the same view that was read above, read again. Its text is set even when it was
        // just hidden, so an age from an earlier item does not stay in it.
        AccessAgeView accessAgeView = previewTask.previewer.accessAgeView;
        if (accessAgeView != null) {
            // Null becomes an empty string before setAccessAge. For example, a background of
            // another kind ends with the badge GONE and its text "".
            if (accessAge == null) {
                accessAge = "";
            }
            accessAgeView.setAccessAge(accessAge);
        }
        return kotlin.Unit.INSTANCE;
    }
}
