/*
 * Computes a DiffUtil result between an old and a new item list, and the case index fixed at
 * construction picks the diff callback. Index 0 uses ItemDiffCallback with move detection off.
 * Index 1 uses ItemsDiffCallback with move detection on. Any other index throws
 * NullPointerException when invoked. The two shared static instances cover both cases, so callers
 * need not build new ones.
 */
package unnamed;

import java.util.List;

import zalsaza.ItemDiffCallback;
import hover.movies.view.ItemsDiffCallback;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListDiffCalculator extends Lambda implements Function2 {
    public static final ListDiffCalculator calculateDiffInstance = new ListDiffCalculator(0);
    public static final ListDiffCalculator calculateDiffStrictInstance = new ListDiffCalculator(1);
    public final int caseIndex;

    public ListDiffCalculator(int caseIndex) {
        // Arity two matches the two arguments that invoke takes, an old list and a new list.
        super(2);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object oldValue, Object newValue) {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                throw null;
            }
            List oldItems = (List) oldValue;
            List newItems = (List) newValue;
            // Both lists must be non-null; a null argument throws before any diffing starts.
            Intrinsics.checkNotNullParameter(oldItems, "oldItems");
            Intrinsics.checkNotNullParameter(newItems, "newItems");
            // Move detection enabled
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemsDiffCallback(oldItems, newItems), true);
            Intrinsics.checkNotNullExpressionValue(result, "DiffUtil.calculateDiff(H\u2026back(oldItems, newItems))");
            return result;
        }
        List oldItems = (List) oldValue;
        List newItems = (List) newValue;
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // Passing false skips move detection, so a reordered item is reported as a removal plus an
        // insertion rather than as a move.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiffCallback(oldItems, newItems), false);
        Intrinsics.checkNotNullExpressionValue(result, "DiffUtil.calculateDiff(S\u2026dItems, newItems), false)");
        return result;
    }
}
