/*
 * Chooses the subscription label for the season panel. The trial label is used when any offer is a
 * paid period offer; otherwise the result is the subscription plural resource with quantity 1. The
 * list is scanned front to back and the scan stops at the first match.
 */
package app.tv.card.mapper;

import java.util.Iterator;
import java.util.List;

import app.billing.product.Product;
import app.billing.product.SubscriptionOffer;
import app.domain.entry.OfferWithProduct;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter;
import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionLabelFormatter extends Lambda<String> implements Function1<List<? extends OfferWithProduct<? extends Product.SubscriptionProduct>>, String> {
    public final SeasonPanelUiConverter converter;

    public SubscriptionLabelFormatter(SeasonPanelUiConverter seasonPanelUiConverter) {
        super(1);
        this.converter = seasonPanelUiConverter;
    }

    @Override
    public final String invoke(List<? extends OfferWithProduct<? extends Product.SubscriptionProduct>> offers) {
        Object found;
        String label;
        boolean hasPeriodOffer = false;
        // An empty list skips the scan and leads straight to the plural label.
        if (!offers.isEmpty()) {
            Iterator<? extends OfferWithProduct<? extends Product.SubscriptionProduct>> it = offers.iterator();
            while (true) {
                // Reaching the end leaves found null, which is how the absence of a period offer
                // is recorded.
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                // The test is on the offer's runtime type, so a subclass of PeriodOffer also
                // counts as a match.
                if (((OfferWithProduct) found).getOffer() instanceof SubscriptionOffer.PaidOffer.PeriodOffer) {
                    break;
                }
            }
            if (((OfferWithProduct) found) != null) {
                hasPeriodOffer = true;
            }
        }
        if (hasPeriodOffer) {
            label = ((ResourceDataManager) this.converter.resources).getString(R.string.content_card_panel_subscription_trial_label);
        } else {
            // Quantity 1 selects the form the plural resource defines for one, and no format
            // arguments are passed.
            label = ((ResourceDataManager) this.converter.resources).getQuantityString(R.plurals.content_card_panel_subscription_label, 1, new Object[0]);
        }
        return label;
    }
}
