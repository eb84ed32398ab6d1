/*
 * Runs when focus moves within the payment products rails, receiving the adapter position and the
 * focused item. It first finds the focused cell on screen. If the cell's right edge passes the
 * display width, it sets the view model's session state to CLOSE, and it then reports whether the
 * focused row is not the first one. Next, for a Purchase, it launches a focus-logging coroutine
 * and builds a DiscountInfo from the purchase's offer. That DiscountInfo, or null for an item
 * without an offer or for a non-Purchase item, is offered to the navigator's cards channel. The
 * fragment's viewModel must already be initialized, or an UninitializedPropertyAccessException is
 * thrown.
 */
package app.payment.methods;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.core.viewmodel.rx.Resource;
import app.domain.payment.DiscountInfo;
import app.domain.payment.SessionState;
import app.domain.payment.SubscriptionStatus;
import app.payment.tv.navigation.PaymentScreenNavigator;
import app.sport.product.Offer;
import app.sport.product.Purchase;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import payment.tv.coroutines.ProductFocusedLogger;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;
import ru.fenvinor.feature.payment.tv.presentation.converter.DiscountInfoConverter;
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel;
import tv.fenvinor.androidtv.R;
import util.channel.ChannelHolder;

public final class PaymentProductsScrollHandler extends Lambda implements Function2 {
    /**
     * Supplies the recycler, the resources and the view model. It is read again on every
     * invocation, so nothing is cached between focus events.
     */
    public final ConsumptionFragment fragment;

    public PaymentProductsScrollHandler(ConsumptionFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object num, Object obj) {
        View itemView;
        DiscountInfo discountInfo;
        Resource<SubscriptionStatus> resource;
        SubscriptionStatus data;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(obj, "item");
        ConsumptionFragment consumptionFragment = this.fragment;
        KProperty[] delegatedProperties = ConsumptionFragment.propertyDelegates;
        // If the recycler is not found, the overflow check and the row-focus update are both
        // skipped, but the discount card is still updated below.
        RecyclerView recyclerView = (RailsRecyclerView) consumptionFragment.findCachedView(R.id.paymentProductsRecycler);
        RecyclerView.Adapter adapter = null;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        }
        // An adapter of any other type is handled like a missing one.
        RailRowAdapter railRowAdapter = (RailRowAdapter) (adapter instanceof RailRowAdapter ? adapter : null);
        if (railRowAdapter != null) {
            // state.position is the index of the focused row, and that row's inner RecyclerView is
            // searched for the item holder.
            RecyclerView railView = railRowAdapter.getRailView(railRowAdapter.state.position);
            if (railView != null) {
                // This is null when the item is not laid out, and then only the overflow check is
                // skipped.
                RecyclerView.ViewHolder viewHolder = railView.findViewHolderForAdapterPosition(intValue);
                if (viewHolder != null && (itemView = viewHolder.itemView) != null) {
                    // getLocationInWindow writes x to index 0 and y to index 1, and only x is
                    // used.
                    int[] iArr = new int[2];
                    itemView.getLocationInWindow(iArr);
                    int i = iArr[0];
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    // Right edge equals left x plus width. For example, x 1700 plus width 300
                    // gives 2000, which exceeds a 1920-pixel-wide display and sets CLOSE.
                    int width = itemView.getWidth() + i;
                    Resources resources = consumptionFragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    // The focused item reaches past the right edge of the screen.
                    if (width > resources.getDisplayMetrics().widthPixels) {
                        PaymentProductsViewModel paymentProductsViewModel = consumptionFragment.viewModel;
                        if (paymentProductsViewModel != null) {
                            paymentProductsViewModel.setSessionState(SessionState.CLOSE);
                        } else {
                            // A null viewModel means the lateinit property has not been set yet,
                            // so the call fails instead of continuing.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                }
            }
            PaymentProductsViewModel paymentProductsViewModel2 = consumptionFragment.viewModel;
            if (paymentProductsViewModel2 != null) {
                // Row position 0 passes false and any other row passes true.
                paymentProductsViewModel2.updateRowFocus(railRowAdapter.state.position != 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        // This runs even when the recycler or adapter lookup above failed.
        PaymentProductsViewModel requireViewModel = ConsumptionFragment.requireViewModel(this.fragment);
        Objects.requireNonNull(requireViewModel);
        Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof Purchase) {
            // Focus logging runs asynchronously in the view model's coroutine scope, with default
            // context and start, so it does not delay the card update.
            kotlinx.coroutines.BuildersKt.launch$default(requireViewModel, null, null, new ProductFocusedLogger(requireViewModel, obj, null), 3, null);
            ChannelHolder cardsFactory = ((PaymentScreenNavigator) requireViewModel.navigator).getCardsFactory();
            Offer offer = ((Purchase) obj).getOffer();
            DiscountInfo discountInfo2 = null;
            // A purchase without an offer sends null to the channel.
            if (offer != null) {
                DiscountInfoConverter discountInfoConverter = requireViewModel.discountInfoConverter;
                resource = requireViewModel.userStatus.getValue();
                // Falls back to NONE while the user status resource or its data is still missing.
                SubscriptionStatus subscriptionStatus = (resource == null || (data = resource.getData()) == null) ? SubscriptionStatus.NONE : data;
                Objects.requireNonNull(discountInfoConverter);
                SubscriptionStatus subscriptionStatus2 = SubscriptionStatus.NEW;
                Intrinsics.checkNotNullParameter(offer, "offer");
                Intrinsics.checkNotNullParameter(subscriptionStatus, "userStatus");
                // Only Tvod and Svod offers are handled, and any other Offer subtype throws
                // NoWhenBranchMatchedException.
                if (offer instanceof Offer.Tvod) {
                    Offer.Tvod tvod = (Offer.Tvod) offer;
                    // Only the status with ordinal 0 gets the active-user wording.
                    String title = subscriptionStatus.ordinal() != 0 ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_offer_discount, tvod.getPercentage()) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_tvod_discount_for_active_user, tvod.getPercentage());
                    // Checks are made in order: NEW with a card needed gives the
                    // first-purchase-with-card text, and NEW without one gives the plain
                    // first-purchase text. For other statuses, zero purchases left gives an empty
                    // line, a needed card gives the with-card text, and otherwise the info text is
                    // used. The last two include the plural count; for example, ACTIVE, no card
                    // needed and 3 left gives the info text with the plural for 3.
                    String description = (subscriptionStatus != subscriptionStatus2 || !tvod.getNeedCard()) ? (subscriptionStatus != subscriptionStatus2 || tvod.getNeedCard()) ? tvod.getPurchasesLeft() == 0 ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.global_empty_line) : tvod.getNeedCard() ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_tvod_discount_with_bank_card, ((ResourceDataManager) discountInfoConverter.getResources()).getQuantityString(R.plurals.payment_tvod_purchases_accusative, tvod.getPurchasesLeft(), Integer.valueOf(tvod.getPurchasesLeft()))) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_tvod_discount_info, ((ResourceDataManager) discountInfoConverter.getResources()).getQuantityString(R.plurals.payment_tvod_purchases_accusative, tvod.getPurchasesLeft(), Integer.valueOf(tvod.getPurchasesLeft()))) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_tvod_discount_first_purchase) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_tvod_discount_first_purchase_with_bank_card);
                    // Day number, full month name and four-digit year, localized with the device's
                    // default locale.
                    DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.getDefault());
                    String endDate = new DateTime(tvod.getEndDate()).toString(dateTimeFormatter);
                    Intrinsics.checkNotNullExpressionValue(endDate, "DateTime(endDate).toString(dateTimeFormatter)");
                    String endDateText = ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_tvod_discount_end_date, endDate);
                    // The last flag is false for Tvod and true for Svod.
                    discountInfo = new DiscountInfo(title, description, endDateText, false);
                } else if (offer instanceof Offer.Svod) {
                    Offer.Svod svod = (Offer.Svod) offer;
                    DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.getDefault());
                    // Title priority is: a free offer shows the free-period text with its day
                    // count, a discount shows the special-price text with day count and price,
                    // Visa shows the Visa text, and anything else gets an empty line.
                    String title = svod.isFree() ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.global_free_period, ((ResourceDataManager) discountInfoConverter.getResources()).getQuantityString(R.plurals.global_day_with_count, svod.getDurationDays(), Integer.valueOf(svod.getDurationDays()))) : svod.isDiscount() ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_offer_first_days_special_price_for_days, ((ResourceDataManager) discountInfoConverter.getResources()).getQuantityString(R.plurals.global_day_with_count, svod.getDurationDays(), Integer.valueOf(svod.getDurationDays())), svod.getPrice()) : svod.isVisa() ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_svod_visa_discount) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.global_empty_line);
                    // The Visa text comes first. A free offer that needs a card gets the with-card
                    // text. Otherwise the text depends on status: NEW or ACTIVE get their own
                    // wording, and any other status gets an empty line. For example, a free offer
                    // with no card needed and ACTIVE status gives the active-user text.
                    String description = svod.isVisa() ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_svod_visa_discount_description) : (!svod.isFree() || !svod.getNeedCard()) ? subscriptionStatus == subscriptionStatus2 ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_svod_discount_for_new_user) : subscriptionStatus == SubscriptionStatus.ACTIVE ? ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_svod_discount_for_active_user) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.global_empty_line) : ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_svod_discount_with_bank_card);
                    Number endDate = svod.getEndDate();
                    String endDateText;
                    // The Svod end date is optional, and a missing one is passed to DiscountInfo
                    // as an empty string.
                    if (endDate != null) {
                        String formattedDate = new DateTime(endDate.longValue()).toString(dateTimeFormatter);
                        Intrinsics.checkNotNullExpressionValue(formattedDate, "DateTime(it).toString(dateTimeFormatter)");
                        endDateText = ((ResourceDataManager) discountInfoConverter.getResources()).getString(R.string.payment_svod_discount_end_date, formattedDate);
                    } else {
                        endDateText = null;
                    }
                    discountInfo = new DiscountInfo(title, description, endDateText == null ? "" : endDateText, true);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                discountInfo2 = discountInfo;
            }
            // The value is sent even when it is null, so the card consumer is also told when no
            // discount applies.
            cardsFactory.offer(discountInfo2);
        } else {
            ((PaymentScreenNavigator) requireViewModel.navigator).getCardsFactory().offer(null);
        }
        return Unit.INSTANCE;
    }
}
