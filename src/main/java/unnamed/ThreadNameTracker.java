/*
 * Folds over a coroutine context's elements to save per-thread values and later restore them; the
 * mode fixed at construction picks the direction. In mode 1, each ThreadContextElement updates the
 * thread for the ThreadState's context, and the old value it returns goes into the next slot of
 * the state's values array. In mode 0, the values are read back in the same slot order and each
 * one is set as the current thread's name. The same ThreadState is returned at every step so the
 * fold carries it along. Each element is cast to CoroutineId, so any other ThreadContextElement
 * throws ClassCastException.
 */
package unnamed;

import java.util.Objects;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineId;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.internal.ThreadState;

public final class ThreadNameTracker extends Lambda implements Function2 {
    public static final ThreadNameTracker restoreNameInstance = new ThreadNameTracker(0);
    public static final ThreadNameTracker captureNameInstance = new ThreadNameTracker(1);
    public final int mode;

    public ThreadNameTracker(int mode) {
        super(2);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object state, Object element) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // Stores the previous thread name while the element updates the context
            ThreadState acc = (ThreadState) state;
            CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
            if (contextElement instanceof ThreadContextElement) {
                ThreadContextElement threadElement = (ThreadContextElement) contextElement;
                CoroutineContext context = acc.context;
                // updateThreadContext returns the value in place before the update, and it is
                // stored at index i before i advances.
                Object oldName = ((CoroutineId) threadElement).updateThreadContext(context);
                acc.values[acc.i++] = oldName;
            }
            return acc;
        }
        // Restores the thread name stored before
        ThreadState acc = (ThreadState) state;
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        if (contextElement instanceof ThreadContextElement) {
            ThreadContextElement threadElement = (ThreadContextElement) contextElement;
            CoroutineContext context = acc.context;
            Object oldName = acc.values[acc.i++];
            Objects.requireNonNull((CoroutineId) threadElement);
            // The stored value is cast to String and set as the thread's name, so each value saved
            // in mode 1 must be a String.
            String name = (String) oldName;
            Thread.currentThread().setName(name);
        }
        return acc;
    }
}
