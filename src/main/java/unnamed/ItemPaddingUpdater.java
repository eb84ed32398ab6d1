/*
 * Resets the left padding of a rail view holder's item view to the holder's own left-padding
 * value, and keeps top, right and bottom as they are. The integer argument is unboxed and then
 * discarded, so the result does not depend on it. All six branches run the same code and differ
 * only in branch number. The holder must be a BaseRailViewHolder.
 */
package unnamed;

import android.view.View;

import app.cinema.description.delegates.BaseRailAdapter.BaseRailViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function that takes an Integer and returns Unit.
 */
public final class ItemPaddingUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final int branch;
    /**
     * The view holder whose itemView is padded; it is cast on every call.
     */
    public final Object holder;

    public ItemPaddingUpdater(int branch, Object holder) {
        super(1);
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Unit invoke(Integer obj) {
        ((Number) obj).intValue();
        switch (this.branch) {
            case 0:
                BaseRailViewHolder baseRailViewHolder = (BaseRailViewHolder) this.holder;
                View view = baseRailViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                // Only the left edge changes. For example, with a left padding of 24 and current
                // padding (0, 8, 8, 8), the view ends with (24, 8, 8, 8).
                view.setPadding(baseRailViewHolder.getLeftPadding(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                return Unit.INSTANCE;
            case 1:
                BaseRailViewHolder baseRailViewHolder2 = (BaseRailViewHolder) this.holder;
                View view2 = baseRailViewHolder2.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                view2.setPadding(baseRailViewHolder2.getLeftPadding(), view2.getPaddingTop(), view2.getPaddingRight(), view2.getPaddingBottom());
                return Unit.INSTANCE;
            case 2:
                BaseRailViewHolder baseRailViewHolder3 = (BaseRailViewHolder) this.holder;
                View view3 = baseRailViewHolder3.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                view3.setPadding(baseRailViewHolder3.getLeftPadding(), view3.getPaddingTop(), view3.getPaddingRight(), view3.getPaddingBottom());
                return Unit.INSTANCE;
            case 3:
                BaseRailViewHolder baseRailViewHolder4 = (BaseRailViewHolder) this.holder;
                View view4 = baseRailViewHolder4.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                view4.setPadding(baseRailViewHolder4.getLeftPadding(), view4.getPaddingTop(), view4.getPaddingRight(), view4.getPaddingBottom());
                return Unit.INSTANCE;
            case 4:
                BaseRailViewHolder baseRailViewHolder5 = (BaseRailViewHolder) this.holder;
                View view5 = baseRailViewHolder5.itemView;
                Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                view5.setPadding(baseRailViewHolder5.getLeftPadding(), view5.getPaddingTop(), view5.getPaddingRight(), view5.getPaddingBottom());
                return Unit.INSTANCE;
            case 5:
                BaseRailViewHolder baseRailViewHolder6 = (BaseRailViewHolder) this.holder;
                View view6 = baseRailViewHolder6.itemView;
                Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                view6.setPadding(baseRailViewHolder6.getLeftPadding(), view6.getPaddingTop(), view6.getPaddingRight(), view6.getPaddingBottom());
                return Unit.INSTANCE;
            default:
                // Branch values above 5 throw NullPointerException.
                throw null;
        }
    }
}
