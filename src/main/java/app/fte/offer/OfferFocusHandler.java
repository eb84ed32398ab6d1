/*
 * Reacts to an offer card gaining focus, given a focus flag and a position. It marks the presented
 * offer at that position as the view model's selected offer. Then, if the raw offer list has an
 * entry with an id at the same position, it launches a TrackFocusSuspendLambda in the view model's
 * scope. Both lists are indexed by one position, so they must stay in the same order.
 */
package app.fte.offer;

import java.util.List;
import java.util.Objects;

import app.content.card2.FteOffer;
import app.core.viewmodel.rx.Resource;
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class OfferFocusHandler
extends Lambda
implements Function2 {
    public final SpecialOffersFragment $this_apply;

    public OfferFocusHandler(SpecialOffersFragment specialOffersFragment) {
        super(2);
        this.$this_apply = specialOffersFragment;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        boolean bl = (Boolean) object;
        int n = ((Number) object2).intValue();
        SpecialOffersViewModel specialOffersViewModel = this.$this_apply.requireViewModel();
        Objects.requireNonNull(specialOffersViewModel);
        // Losing focus changes nothing.
        if (bl) {
            Resource<List<UiFteOffer>> resource = specialOffersViewModel.getOffersState().getValue();
            if (resource != null) {
                List<UiFteOffer> offers = resource.getData();
                if (offers != null) {
                    // get is used here, so the position must lie within the data list; a null
                    // state or null data skips only this step.
                    UiFteOffer uiFteOffer = offers.get(n);
                    if (uiFteOffer != null) {
                        specialOffersViewModel.getSelectedOffer().setValue(uiFteOffer);
                    }
                }
            }
            // getOrNull yields null for an out-of-range position, and tracking is then skipped.
            FteOffer fteOffer = CollectionsKt.getOrNull(specialOffersViewModel.offersList, n);
            if (fteOffer != null) {
                String offerId = fteOffer.getId();
                if (offerId != null) {
                    BuildersKt.launch(specialOffersViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackFocusSuspendLambda(specialOffersViewModel, offerId, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
