/*
 * A hover rail host exposes card and rail state objects and accepts common catalogue data.
 */
package ui.tv.hover.rail.contract;

import app.catalogue.hover.CommonCatalogueData;
import app.activation.phone.PhoneValidFlag;
import app.content.promo.settings.FloatSettingLiveData;

public interface HoverRailContract {

    FloatSettingLiveData getCardState();

    PhoneValidFlag getRailState();

    void setHoverState(CommonCatalogueData catalogueData);
}
