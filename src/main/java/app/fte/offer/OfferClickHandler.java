/*
 * Handles a click on an offer card: the offer's navigation action picks where the setup flow sends
 * the user, and the flow is then closed. The view model comes from the fragment held in
 * $this_apply, and its dependencies are cast to FteFlowController in every branch, so they must be
 * that type or a ClassCastException follows. Any ordinal other than the three handled does
 * nothing.
 */
package app.fte.offer;

import java.util.Objects;

import app.content.card2.DeepLinkTarget;
import subscription.model.Subscription;
import app.fte.api.FteApi;
import app.fte.di.FteFlowController;
import app.navigation.SubscriptionNavigation;
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel;
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferClickHandler
extends Lambda
implements Function1 {
    /**
     * The fragment whose view model is looked up on each click.
     */
    public final SpecialOffersFragment $this_apply;

    public OfferClickHandler(SpecialOffersFragment specialOffersFragment) {
        super(1);
        this.$this_apply = specialOffersFragment;
    }

    @Override
    public Object invoke(Object object) {
        UiFteOffer uiFteOffer = (UiFteOffer) object;
        Intrinsics.checkNotNullParameter(uiFteOffer, "offer");
        SpecialOffersViewModel specialOffersViewModel = this.$this_apply.requireViewModel();
        Objects.requireNonNull(specialOffersViewModel);
        Intrinsics.checkNotNullParameter(uiFteOffer, "uiFteOffer");
        // Ordinals follow OfferKind: subscription, movies, sport
        int ordinal = uiFteOffer.getFteNavigationAction().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The sport and movies branches differ only in the deep link target: the main
                    // mediator is resolved lazily, addProfile gets the target, then close ends the
                    // flow.
                    FteFlowController flowController = (FteFlowController) specialOffersViewModel.dependencies;
                    ((MainMediatorImpl) flowController.mainMediator.getValue()).getApi().addProfile(DeepLinkTarget.SPORT);
                    flowController.close();
                }
            } else {
                FteFlowController flowController = (FteFlowController) specialOffersViewModel.dependencies;
                ((MainMediatorImpl) flowController.mainMediator.getValue()).getApi().addProfile(DeepLinkTarget.MOVIES);
                flowController.close();
            }
        } else {
            FteApi fteApi = specialOffersViewModel.dependencies;
            Subscription subscription = uiFteOffer.getSubscription();
            // Throws if the offer has no subscription, so an offer with the subscription action
            // needs one set.
            Intrinsics.checkNotNull(subscription);
            FteFlowController flowController = (FteFlowController) fteApi;
            Objects.requireNonNull(flowController);
            Intrinsics.checkNotNullParameter(subscription, "subscription");
            SubscriptionNavigation subscriptionNavigation = flowController.router().subscriptionNavigation;
            SubscriptionNavigation.Companion companion = SubscriptionNavigation.Companion;
            // The setup ends first (the main screen opens, with its scope), then the subscription's
            // details open over it.
            flowController.close();
            subscriptionNavigation.showSubscriptionDetails(subscription, false);
        }
        // Always Unit; the caller gets no result back.
        return Unit.INSTANCE;
    }
}
