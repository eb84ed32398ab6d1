package unnamed;

import java.util.List;

import zalsaza.ItemDiffCallback;
import hover.movies.view.ItemsDiffCallback;

/**
 * Two-argument diff step: 0 uses ItemDiffCallback without move detection, 1 uses ItemsDiffCallback
 * with move detection.
 */
public final class ListDiffCalculator extends t3.u.c.n implements t3.u.b.p {
    public static final ListDiffCalculator calculateDiffInstance = new ListDiffCalculator(0);
    public static final ListDiffCalculator calculateDiffStrictInstance = new ListDiffCalculator(1);
    public final int caseIndex;

    public ListDiffCalculator(int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object j(Object oldValue, Object newValue) {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                throw null;
            }
            List oldItems = (List) oldValue;
            List newItems = (List) newValue;
            t3.u.c.m.e(oldItems, "oldItems");
            t3.u.c.m.e(newItems, "newItems");
            // Move detection enabled
            p3.t.b.n result = p3.t.b.m.a(new ItemsDiffCallback(oldItems, newItems), true);
            t3.u.c.m.d(result, "DiffUtil.calculateDiff(H\u2026back(oldItems, newItems))");
            return result;
        }
        List oldItems = (List) oldValue;
        List newItems = (List) newValue;
        t3.u.c.m.e(oldItems, "oldItems");
        t3.u.c.m.e(newItems, "newItems");
        // Move detection off makes the diff cheaper, but moved items show up as removals and
        // insertions.
        p3.t.b.n result = p3.t.b.m.a(new ItemDiffCallback(oldItems, newItems), false);
        t3.u.c.m.d(result, "DiffUtil.calculateDiff(S\u2026dItems, newItems), false)");
        return result;
    }
}
