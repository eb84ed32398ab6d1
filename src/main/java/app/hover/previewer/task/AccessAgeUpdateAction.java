package app.hover.previewer.task;

import android.view.View;

import app.content.item.Background;

import java.util.Objects;

import ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer;
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView;

import t3.s.n.a.i;
import t3.u.b.p;
import t3.u.c.m;

/**
 * Coroutine body that shows the item's access-age label, or hides it when the item carries none.
 */
@t3.s.n.a.e(c = "ru.fenvinor.ui.tv.hover.previewer.HoverPreviewer$PreviewTask$restart$1$1$3$1", f = "HoverPreviewer.kt", l = {}, m = "invokeSuspend")
public final class AccessAgeUpdateAction extends i implements p {
    public final PreviewRestartInnerAction task;

    public AccessAgeUpdateAction(t3.s.d continuation, PreviewRestartInnerAction previewRestartInnerAction) {
        super(2, continuation);
        this.task = previewRestartInnerAction;
    }

    @Override
    public final t3.s.d<t3.p> create(Object value, t3.s.d<?> completion) {
        m.e(completion, "completion");
        return (t3.s.d<t3.p>) (t3.s.d) new AccessAgeUpdateAction(completion, this.task);
    }

    @Override
    public final Object j(Object scope, Object completion) {
        t3.s.d continuation = (t3.s.d) completion;
        m.e(continuation, "completion");
        return new AccessAgeUpdateAction(continuation, this.task).invokeSuspend(t3.p.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r3.c.a.d.a.t2(result);
        HoverPreviewer.PreviewTask previewTask = this.task.task.state;
        Background background = previewTask.item.background;
        Objects.requireNonNull(previewTask);
        m.e(background, "item");
        // Only the Movie, Serial, Channel and Simple background kinds carry an access age; any
        // other kind yields null.
        String accessAge = background instanceof Background.Movie ? ((Background.Movie) background).accessAge : background instanceof Background.Serial ? ((Background.Serial) background).accessAge : background instanceof Background.Channel ? ((Background.Channel) background).accessAge : background instanceof Background.Simple ? ((Background.Simple) background).accessAge : null;
        View view = previewTask.previewer.accessAgeView;
        if (view != null) {
            // hide the view when there is no access age
            int i = 1;
            // Null and empty both count as "no age", so the view is gone rather than showing an
            // empty label.
            if (accessAge == null || accessAge.length() == 0) {
                i = 0;
            }
            m.f(view, "$this$isGone");
            // Visibility 8 is GONE and 0 is VISIBLE; e.g. an age of "16+" gives VISIBLE, an empty
            // string gives GONE.
            view.setVisibility(i != 0 ^ true ? 8 : 0);
        }
        AccessAgeView accessAgeView = previewTask.previewer.accessAgeView;
        if (accessAgeView != null) {
            if (accessAge == null) {
                // The view receives an empty string rather than null when there is no age.
                accessAge = "";
            }
            accessAgeView.setAccessAge(accessAge);
        }
        return t3.p.a;
    }
}
