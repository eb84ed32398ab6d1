package unnamed;

import java.util.Objects;

/**
 * Fold step over coroutine context elements, applied in the same order for both modes so that
 * captured names line up with restored ones by index.
 */
public final class ThreadNameTracker extends t3.u.c.n implements t3.u.b.p {
    public static final ThreadNameTracker restoreNameInstance = new ThreadNameTracker(0);
    public static final ThreadNameTracker captureNameInstance = new ThreadNameTracker(1);
    public final int mode;

    public ThreadNameTracker(int mode) {
        super(2);
        this.mode = mode;
    }

    @Override
    public final Object j(Object state, Object element) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // Stores the previous thread name while the element updates the context
            u3.b.n2.b0 acc = (u3.b.n2.b0) state;
            t3.s.h contextElement = (t3.s.h) element;
            if (contextElement instanceof u3.b.d2) {
                u3.b.d2 threadElement = (u3.b.d2) contextElement;
                t3.s.k context = acc.c;
                Object oldName = ((u3.b.f0) threadElement).M(context);
                // Each thread-tracking element takes the next slot; the array must have room for
                // every such element in the context.
                acc.a[acc.b++] = oldName;
            }
            return acc;
        }
        // Restores the thread name stored before
        u3.b.n2.b0 acc = (u3.b.n2.b0) state;
        t3.s.h contextElement = (t3.s.h) element;
        if (contextElement instanceof u3.b.d2) {
            u3.b.d2 threadElement = (u3.b.d2) contextElement;
            t3.s.k context = acc.c;
            // Reads slots in the order capture wrote them, so restore must fold over the same
            // context.
            Object oldName = acc.a[acc.b++];
            Objects.requireNonNull((u3.b.f0) threadElement);
            String name = (String) oldName;
            Thread.currentThread().setName(name);
        }
        return acc;
    }
}
