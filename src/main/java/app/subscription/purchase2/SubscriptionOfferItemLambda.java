/*
 * Turns a subscription and its content into one of three purchase states, chosen by two flags on
 * the outer transform's interactor. invoke checks both arguments and the continuation, stores them
 * in a new instance and runs invokeSuspend at once, which reads them back. offerOnly is tested
 * first and yields purchase details plus the product list. fullMode adds content details and an
 * OfferInfo built from the first product, two global preference values and the tariff name. With
 * neither flag set, the result pairs purchase details with content details.
 */
package app.subscription.purchase2;

import java.util.List;
import java.util.Objects;

import ru.fenvinor.sdk.data.repository.preferences.GlobalPreferencesRepositoryImpl;
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.GetSubscriptionAdvantagesUseCase;

import app.billing.product.Product;
import app.billing.product.SubscriptionOffer;
import subscription.model.Subscription;
import app.base.domain.logic.model.subscription.SubscriptionContent;
import app.subscriptions.flow.ProductList;
import app.subscriptions.flow.PurchaseDetails;
import app.base.domain.logic.usecase.subscriptions.purchase.model.ContentDetails;
import app.subscription.purchase.model.OfferInfo;
import app.subscription.purchase.model.PurchaseState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.SubscriptionDetailsInteractor$getSubscriptionOfferItem$1$1", f = "SubscriptionDetailsInteractor.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionOfferItemLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    // Subscription to purchase, set by invoke and read by invokeSuspend.
    public Object L$0;

    // Subscription content, set by invoke alongside L$0.
    public Object L$1;
    // Gives access to the interactor holding the mode flags, the mappers and the advantages use
    // case.
    public final OfferItemTransform outer;

    public SubscriptionOfferItemLambda(Continuation completion, OfferItemTransform offerItemTransform) {
        super(3, completion);
        this.outer = offerItemTransform;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Subscription subscription = (Subscription) obj;
        SubscriptionContent subscriptionContent = (SubscriptionContent) obj2;
        Continuation completion = (Continuation) obj3;
        Intrinsics.checkNotNullParameter(subscription, "subscriptionToPurchase");
        Intrinsics.checkNotNullParameter(subscriptionContent, "subscriptionContent");
        Intrinsics.checkNotNullParameter(completion, "continuation");
        // The arguments go into the new instance, so this instance's own L$0 and L$1 are left
        // unchanged.
        SubscriptionOfferItemLambda subscriptionOfferItemLambda = new SubscriptionOfferItemLambda(completion, this.outer);
        subscriptionOfferItemLambda.L$0 = subscription;
        subscriptionOfferItemLambda.L$1 = subscriptionContent;
        return subscriptionOfferItemLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OfferInfo offerInfo;
        kotlin.ResultKt.throwOnFailure(obj);
        Subscription subscription = (Subscription) this.L$0;
        SubscriptionContent subscriptionContent = (SubscriptionContent) this.L$1;
        // offerOnly is checked before fullMode, so when both are true the offer-only state is
        // returned.
        if (this.outer.interactor.offerOnly) {
            PurchaseDetails purchaseDetails = this.outer.interactor.purchaseDetailsMapper.map(subscription, this.outer.interactor.fullMode);
            // The product list mapper is only checked for null; the products are wrapped into
            // ProductList directly.
            Objects.requireNonNull(this.outer.interactor.productListMapper);
            Intrinsics.checkNotNullParameter(subscription, "subscriptionWithProducts");
            List<Product.SubscriptionProduct> list = subscription.products;
            return new PurchaseState.OfferPurchaseState(purchaseDetails, new ProductList(list));
        } else if (this.outer.interactor.fullMode) {
            PurchaseDetails purchaseDetails2 = this.outer.interactor.purchaseDetailsMapper.map(subscription, this.outer.interactor.fullMode);
            Objects.requireNonNull(this.outer.interactor.productListMapper);
            Intrinsics.checkNotNullParameter(subscription, "subscriptionWithProducts");
            List<Product.SubscriptionProduct> list2 = subscription.products;
            ProductList productList = new ProductList(list2);
            Objects.requireNonNull(this.outer.interactor.contentDetailsMapper);
            Intrinsics.checkNotNullParameter(subscriptionContent, "subscriptionContent");
            // Content details take just the content id and movies from the subscription content.
            ContentDetails contentDetails = new ContentDetails(subscriptionContent.contentId, subscriptionContent.movies);
            GetSubscriptionAdvantagesUseCase getSubscriptionAdvantagesUseCase3 = this.outer.interactor.advantagesUseCase;
            Objects.requireNonNull(getSubscriptionAdvantagesUseCase3);
            Intrinsics.checkNotNullParameter(subscription, "subscription");
            // CollectionsKt.first throws NoSuchElementException when the product list is empty, so
            // full mode needs at least one product.
            Product.SubscriptionProduct subscriptionProduct = CollectionsKt.first(subscription.products);
            // Months of the first product's subscription period, passed to every OfferInfo
            // variant.
            int cover = subscriptionProduct.getSubscription().periodCountMonth;
            // True only when pricing is present and is a PeriodOffer; any other pricing type gives
            // false.
            boolean isPeriodOffer = (subscriptionProduct.getSubscriptionPricing() == null || !(subscriptionProduct.getSubscriptionPricing() instanceof SubscriptionOffer.PaidOffer.PeriodOffer)) ? false : true;
            // Boolean.parseBoolean is true only for "true" in any letter case; any other value,
            // including null, gives false.
            boolean parseBoolean = Boolean.parseBoolean(((GlobalPreferencesRepositoryImpl) getSubscriptionAdvantagesUseCase3.preferences).getStringValue("benefitsSplit"));
            String stringValue = ((GlobalPreferencesRepositoryImpl) getSubscriptionAdvantagesUseCase3.preferences).getStringValue("benefitsDiscountPercent");
            String str = subscription.name;
            // the offer layout depends on the tariff name
            switch (str.hashCode()) {
                case -1669996138:
                    if (str.equals("Премиум + Спорт")) {
                        offerInfo = new OfferInfo.PremiumSport(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                        break;
                    }
                    offerInfo = new OfferInfo.Standard(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                    break;
                case 1221014110:
                    if (str.equals("Оптимум")) {
                        offerInfo = new OfferInfo.Optimum(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                        break;
                    }
                    offerInfo = new OfferInfo.Standard(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                    break;
                case 2125256489:
                    if (str.equals("Премиум")) {
                        offerInfo = new OfferInfo.Premium(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                        break;
                    }
                    offerInfo = new OfferInfo.Standard(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                    break;
                default:
                    offerInfo = new OfferInfo.Standard(subscriptionProduct, stringValue, isPeriodOffer, cover, parseBoolean);
                    break;
            }
            // The full state carries all four parts.
            return new PurchaseState.FullPurchaseState(purchaseDetails2, productList, contentDetails, offerInfo);
        } else {
            // fullMode is always false here, since the fullMode branch was not taken.
            PurchaseDetails purchaseDetails3 = this.outer.interactor.purchaseDetailsMapper.map(subscription, this.outer.interactor.fullMode);
            Objects.requireNonNull(this.outer.interactor.contentDetailsMapper);
            Intrinsics.checkNotNullParameter(subscriptionContent, "subscriptionContent");
            // No product list or OfferInfo is built in this branch.
            return new PurchaseState.OfferBestPurchaseState(purchaseDetails3, new ContentDetails(subscriptionContent.contentId, subscriptionContent.movies));
        }
    }
}
