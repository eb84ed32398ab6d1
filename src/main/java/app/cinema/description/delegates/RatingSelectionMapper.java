/*
 * Kotlin function that maps a thumb state chosen on the rating view to a content-card thumb
 * rating. It passes that rating to the delegate's thumb-click listener and returns Unit. When no
 * listener is set, the state is not even mapped.
 */
package app.cinema.description.delegates;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.content.card2.ContentCard;
import app.payment.success.model.tabs.ContentInfo;
import ru.fenvinor.ui.tv.widget.rate.RateOkkoView;

public final class RatingSelectionMapper extends Lambda implements Function1 {
    public final CinemaAboutAdapterDelegate holder;

    public RatingSelectionMapper(ContentInfo contentInfo, BaseRailAdapter.BaseRailViewHolder baseRailViewHolder, CinemaAboutAdapterDelegate cinemaAboutAdapterDelegate, ContentInfo otherContentInfo) {
        super(1);
        this.holder = cinemaAboutAdapterDelegate;
    }

    @Override
    public Object invoke(Object value) {
        ContentCard.ThumbRating thumbRating;
        RateOkkoView.ThumbState thumbState = (RateOkkoView.ThumbState) value;
        Function1<ContentCard.ThumbRating, Unit> listener = this.holder.thumbClickListener;
        if (listener != null) {
            // Mapping goes by enum ordinal, so it depends on ThumbState's declaration order:
            // ordinal 0 gives LIKE, 1 gives DISLIKE and 2 gives NONE.
            int ordinal = thumbState.ordinal();
            if (ordinal == 0) {
                thumbRating = ContentCard.ThumbRating.LIKE;
            } else if (ordinal == 1) {
                thumbRating = ContentCard.ThumbRating.DISLIKE;
            } else if (ordinal == 2) {
                thumbRating = ContentCard.ThumbRating.NONE;
            } else {
                // A ThumbState with an ordinal above 2 lands here and throws
                // NoWhenBranchMatchedException, but only while a listener is set.
                throw new NoWhenBranchMatchedException();
            }
            listener.invoke(thumbRating);
        }
        return Unit.INSTANCE;
    }
}
