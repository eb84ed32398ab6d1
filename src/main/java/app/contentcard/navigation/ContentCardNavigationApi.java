package app.contentcard.navigation;

import androidx.lifecycle.LiveData;
import app.content.card.ContentCardArgs;
import app.domain.payment.PurchaseCompleteInfo;
import app.feature.api.track.PlaybackElement;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ElementType;

/**
 * Navigation entry point for the content card feature.
 */
public interface ContentCardNavigationApi {
    /**
     * Opens the player for the given element over the card.
     */
    void openPlayer(PlaybackElement args);

    /**
     * Opens the catalogue of a collection or genre shown on the card.
     */
    void openCard(String id, ElementType type, String alias, String name);

    /**
     * Opens the card of another film, for example one from the similar rail.
     */
    void openContentCard(ContentCardArgs args);

    /**
     * Opens the payment screen for the element in the given consumption mode.
     */
    void sendPurchase(String elementId, ElementType elementType, ConsumptionMode consumptionMode, String eldarenSourceUrl);

    /**
     * Purchase results, posted when a payment opened from the card completes.
     */
    LiveData<PurchaseCompleteInfo> getPurchaseResultEvent();
}
