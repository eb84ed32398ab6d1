/*
 * Shows one subscription: a collection fragment with its content, a background image, a title, a
 * price line and two description lines. onCreate shows a grid when a collection is passed in the
 * intent, otherwise a carousel of the subscription's own collection. The bindSubscription override
 * lets the base class bind first and closes the screen if no subscription is set. It then fills
 * the views, highlighting the offer or price part of the price line. getTheme picks a light or
 * dark style from the subscription's inner color. Dismissing the collection or pressing Back in it
 * closes the activity.
 */
package tv.fenvinor.androidtv.ui;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.data.ElementCollectionInfo;
import tv.fenvinor.androidtv.ui.span.StrokeUnderlineSpan;
import tv.fenvinor.androidtv.ui.collection.CollectionFragment;
import tv.fenvinor.androidtv.ui.collection.CollectionListener;
import tv.fenvinor.androidtv.ui.collection.ListType;
import tv.fenvinor.androidtv.util.ElementUtils;
import tv.fenvinor.androidtv.util.ElementViewBinder;
import tv.fenvinor.common.Logger;
import tv.fenvinor.data.Element;
import tv.fenvinor.data.Product;

public class SubscriptionActivity extends BaseSubscriptionActivity implements CollectionListener {

    private SimpleDraweeView background;
    private TextView titleView;
    private TextView descriptionView;
    private TextView countDescriptionView;
    private TextView priceDescriptionView;
    private View bottomBar;

    /**
     * Optional; when present it selects the grid and adds the "subscription / collection" title.
     */
    private ElementCollectionInfo collectionInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        collectionInfo = getIntent().getParcelableExtra("extra.collection_info");
        Fragment collectionFragment;

        if (collectionInfo != null) {
            collectionFragment = CollectionFragment.newInstance(
                    collectionInfo, subscription, ListType.GRID, true, false, false);
        } else {
            collectionFragment = CollectionFragment.newInstance(
                    new ElementCollectionInfo(subscription), subscription, ListType.CAROUSEL, true, false, false);
        }
        // Disables the list's top padding through the fragment arguments before the transaction
        // commits.
        collectionFragment.getArguments().putBoolean("arg.list_view_padding_top", false);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.collectionFragment, collectionFragment)
                .commit();

        background = (SimpleDraweeView) findViewById(R.id.background);
        titleView = (TextView) findViewById(R.id.title);
        descriptionView = (TextView) findViewById(R.id.description);
        countDescriptionView = (TextView) findViewById(R.id.count_description);
        priceDescriptionView = (TextView) findViewById(R.id.price_description);
        bottomBar = findViewById(R.id.bottom_bar);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_subscription;
    }

    @Override
    protected final void setButtonVisibility(int visibility) {
        purchaseButton.setVisibility(visibility);
    }

    @Override
    protected final void setButtonClickListener(View.OnClickListener onClickListener) {
        purchaseButton.setOnClickListener(onClickListener);
    }

    @Override
    protected final void bindSubscription(Element element, List<Element> subscriptionElements, int defaultFocusIndex) {
        super.bindSubscription(element, subscriptionElements, defaultFocusIndex);
        if (subscription == null) {
            Logger.warn(1, "mSubscription = null");
            finish();
            return;
        }

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(ElementUtils.getBackgroundUrl(subscription)).build();
        background.setController(controller);

        if (subscription != null && collectionInfo != null) {
            // The "name / " prefix gets the subscription_back_color span and the collection name
            // keeps the default color. Example: "Kids / " spans characters 0 to 7, followed by
            // "Cartoons".
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder();

            String subscriptionTitle = subscription.getName() + " / ";
            titleBuilder.append(subscriptionTitle);
            int len = subscriptionTitle.length();
            titleBuilder.setSpan(new ForegroundColorSpan(getResources().
                    getColor(R.color.subscription_back_color)), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            titleBuilder.append(collectionInfo.getName());

            titleView.setText(titleBuilder);
        } else {
            // Without a collection the title is the subscription name alone.
            titleView.setText(collectionInfo != null? collectionInfo.getName() : subscription.getName());
        }

        Product product = ElementUtils.getProduct(subscription);
        SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
        // New-year subscriptions show a fixed uppercased text with no highlight. They also enlarge
        // the description text and widen the bottom bar.
        if (ElementUtils.isNewYear(subscription)) {
            String priceString = getString(R.string.subscription_new_year_price_description).toUpperCase();
            priceBuilder.append(priceString);

            // The value from getDimensionPixelOffset is passed to setTextSize as raw pixels.
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.subscription__ny_bottombar_text_size));
            bottomBar.getLayoutParams().width = getResources().getDimensionPixelOffset(R.dimen.subscription_ny_bottombar_width);

        } else {
            StringBuilder priceDescBuilder = new StringBuilder();

            String priceString;
            if (product != null && product.getOffer() != null) {
                // With an offer, the free-days text is followed by the offer-free text, and that
                // trailing offer-free part is highlighted. Example: offerDays 7 gives the day
                // plural for 7 inside subscription_offer_free_days, then a space and the
                // subscription_offer_free string, all uppercased.
                int offerDays = ElementUtils.getOfferDays(product.getOffer());
                String daysStr = getResources().
                        getQuantityString(R.plurals.time_day_remaining_full, offerDays, offerDays);

                priceDescBuilder.append(getString(R.string.subscription_offer_free));
                StringBuilder priceBuilder2 = new StringBuilder();
                priceBuilder2.append(getString(R.string.subscription_offer_free_days, daysStr));
                priceBuilder2.append(" ").append(priceDescBuilder);
                priceString = priceBuilder2.toString().toUpperCase();
            } else {
                // The price is truncated to an int, for example 299.9 to 299. The highlighted part
                // is "299 " plus the formatted price for the currency.
                int price = (int) ElementUtils.getPrice(subscription);
                String currency = ElementUtils.getCurrency(subscription);
                priceDescBuilder.append(String.valueOf(price)).append(" ").append(ElementViewBinder.formatPrice(price, currency));
                priceString = getString(R.string.subscription_price_descr, priceDescBuilder).toUpperCase();
            }

            priceBuilder.append(priceString);

            // Both strings are uppercased so the highlighted text can be found inside the
            // uppercased price line.
            int highlightedStart = priceString.indexOf(priceDescBuilder.toString().toUpperCase());

            // Clamps the highlight end to the string length. Example: length 20, start 12 and
            // highlight length 10 give 22, so the end becomes 20.
            int priceEnd = (priceDescBuilder.length() + highlightedStart) >= priceString.length() ?
                    priceString.length() : priceDescBuilder.length() + highlightedStart;


            // Pixel size of the underline stroke drawn by StrokeUnderlineSpan under the
            // highlighted part.
            float strokeWidth = getResources().getDimensionPixelSize(R.dimen.subscription_price_underline_width);
            priceBuilder.setSpan(new TextAppearanceSpan(this, R.style.SubscriptionPriceTextAppearance)
                    , highlightedStart, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceBuilder.setSpan(new StrokeUnderlineSpan(strokeWidth), highlightedStart, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        priceDescriptionView.setText(priceBuilder);

        // Empty texts are hidden with INVISIBLE, so the layout keeps their space.
        setTextOrHide(descriptionView, subscription.getUpdateRateDescription());
        setTextOrHide(countDescriptionView, subscription.getContentCountDescription());

        boolean free = ElementUtils.isAvailableForFree(subscription);
        // Free subscriptions hide both descriptions and the price line, again keeping their space.
        if (free) {
            descriptionView.setVisibility(View.INVISIBLE);
            countDescriptionView.setVisibility(View.INVISIBLE);
        }
        priceDescriptionView.setVisibility(free ? View.INVISIBLE : View.VISIBLE);
    }

    private static void setTextOrHide(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public Resources.Theme getTheme() {
        Resources.Theme theme = super.getTheme();
        if (subscription == null
                || TextUtils.isEmpty(subscription.getInnerColor())
                || Color.WHITE == Color.parseColor(subscription.getInnerColor())) {
            theme.applyStyle(R.style.Theme, true);
        } else {
            theme.applyStyle(R.style.Theme_Dark, true);
        }
        return theme;
    }

    @Override
    public final void onCollectionDismissed() {
        Logger.log(4);
        finish();
    }

    @Override
    public final boolean onCollectionBack() {
        Logger.log(4);
        finish();
        return true;
    }
}
