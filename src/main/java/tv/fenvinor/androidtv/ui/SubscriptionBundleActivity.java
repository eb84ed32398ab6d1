/*
 * Shows a subscription bundle: a background image and a price line that compares the bundle price
 * with the sum of its member subscriptions. bindSubscription lets the base class bind first and
 * closes the screen if no subscription is set. With a positive bundle price it underlines and
 * restyles the price, and strikes through the sum when the bundle is cheaper. A free bundle with
 * an offer shows a free-days line instead; otherwise the price line is hidden. The purchase target
 * is the subscriptions collection, and a successful result for request 222 closes this screen.
 */
package tv.fenvinor.androidtv.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.data.SpecialCollectionId;
import tv.fenvinor.androidtv.ui.span.StrokeUnderlineSpan;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.androidtv.util.TimeFormatter;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.Offer;
import tv.fenvinor.data.Product;

public class SubscriptionBundleActivity extends BaseSubscriptionActivity {

    private SimpleDraweeView background;
    private TextView priceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        background = (SimpleDraweeView) findViewById(R.id.background);
        priceView = (TextView) findViewById(R.id.price_description);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_subscription_bundle;
    }

    @Override
    protected final void bindSubscription(Element element, List<Element> subscriptionElements, int defaultFocusIndex) {
        super.bindSubscription(element, subscriptionElements, defaultFocusIndex);
        if (subscription == null) {
            Logger.warn(1, "mSubscription = null");
            finish();
            return;
        }

        String backgroundUrl = ElementUtils.getBundleBackgroundUrl(subscription);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(backgroundUrl).build();
        background.setController(controller);

        if (subscriptionElements != null) {

            // Sums each member's original price, or its current price when no original exists, so
            // the discount is measured against undiscounted prices. Members without a product are
            // skipped. Example: members at 300 (original) and 200 give 500.
            int sumPrice = 0;
            for (Element subscriptionElement : subscriptionElements) {
                Product product = ElementUtils.findProduct(subscriptionElement);
                if (product != null) {
                    String price = (product.getOriginalPrice() != null) ? product.getOriginalPrice() : product.getPrice();
                    sumPrice += ElementUtils.getPriceValue(price);
                }
            }

            int price = (int) ElementUtils.getPrice(subscription);

            float strokeWidth = getResources().getDimensionPixelSize(R.dimen.subscription_price_underline_width);

            // Example: price 400 and sum 500 for two subscriptions fill the discount text with the
            // count plural and both price_format values. The underline starts at the first "400"
            // and covers the formatted price's length; the appearance span covers the digits only.
            if (price > 0) {
                String priceString = String.valueOf(price).toUpperCase();
                String priceDescription = getString(R.string.price_format, price);
                String sumPriceDescription = getString(R.string.price_format, sumPrice);
                int subscriptionCount = subscriptionElements.size();

                String description = getString(R.string.subscription_bundle_price_discount_descr,
                        getResources().getQuantityString(R.plurals.subscriptions_count, subscriptionCount, subscriptionCount),
                        priceDescription,
                        sumPriceDescription).toUpperCase();

                SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                priceBuilder.append(description);

                int priceStart = description.indexOf(priceString);
                int priceEnd = priceDescription.length() + priceStart;

                priceBuilder.setSpan(new StrokeUnderlineSpan(strokeWidth), priceStart, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceBuilder.setSpan(new TextAppearanceSpan(this, R.style.SubscriptionBundlePriceTextAppearance)
                        , priceStart, priceStart + priceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The sum is struck through only when the bundle is cheaper, located at the first
                // occurrence of its digits.
                if (price < sumPrice) {
                    String sumPriceString = String.valueOf(sumPrice).toUpperCase();
                    int sumPriceStart = description.indexOf(sumPriceString);
                    int sumPriceEnd = sumPriceDescription.length() + sumPriceStart;
                    priceBuilder.setSpan(new StrikethroughSpan(), sumPriceStart, sumPriceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                priceView.setText(priceBuilder);
                priceView.setVisibility(View.VISIBLE);

            } else {
                Product product = ElementUtils.getProduct(subscription);
                if (product != null && product.getOffer() != null) {
                    Offer offer = product.getOffer();
                    // Offer days come from the offer duration via TimeFormatter.toDays, or 0 when
                    // the duration is missing.
                    int offerDays = (offer.getDuration() != null)? (int) TimeFormatter.toDays(offer.getDuration().longValue()) : 0;

                    SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
                    String freeDescription = getString(R.string.subscription_bundle_price_free_days,
                            getResources().getQuantityString(R.plurals.time_day_remaining_full, offerDays, offerDays))
                            .toUpperCase();
                    // The styling and underline run from the first occurrence of the day number to
                    // the end of the text.
                    int priceStart = freeDescription.indexOf(String.valueOf(offerDays));
                    priceBuilder.append(freeDescription);
                    priceBuilder.setSpan(new TextAppearanceSpan(this, R.style.SubscriptionBundlePriceTextAppearance)
                            , priceStart, freeDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceBuilder.setSpan(new StrokeUnderlineSpan(strokeWidth), priceStart, freeDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    priceView.setText(priceBuilder);
                    priceView.setVisibility(View.VISIBLE);
                } else {
                    priceView.setVisibility(View.GONE);
                }
            }
        }

        // Focus goes to the purchase button even when no member list was given.
        purchaseButton.requestFocus();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP returns to an existing subscriptions collection screen in the
     * task, removing the screens above it instead of stacking a new copy.
     */
    @Override
    protected final Intent getPurchaseIntent() {
        final Intent intent = ActivityIntents.collectionIntent(SpecialCollectionId.COLLECTION_ID_SUBSCRIPTIONS);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen on a successful result for request 222; the base class still receives
        // every result.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
