package app.sport.factory;

import ui.tv.hover.rail.contract.HoverRailContract;

/**
 * Hover rail contract for sport cards, with no members of its own.
 */
public interface DraneTroFactory extends HoverRailContract {

    /** Opens the live event of a live cell. */
    void openChannel(String id);

    /** Opens the tournament of a hover cell. */
    void openHover(String id);

    /** Opens a cover cell's element, as the hover state of the rail does. */
    void openCatalogueItem(app.catalogue.hover.CommonCatalogueData data);

    /** Opens the program of a live sticker cell. */
    void openProgram(String id);

    /** Opens the payment screen of a sport subscription. */
    void openPaymentScreen(app.payment.args.PaymentArgs args);

    /** Opens the sport collection of a logo cell. */
    void openLogoItem(String id);
}
