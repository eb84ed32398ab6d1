/*
 * Nine constants with no fields or methods; ordinals follow declaration order.
 */
package app.payment.success.model.tabs;

public enum ContentSection {
    ABOUT,
    ABOUT_EVENT,
    ABOUT_CHANNEL,
    DESCRIPTION,
    DESCRIPTION_EVENT_CHANNEL,
    EPISODES,
    COLLECTIONS,
    SIMILAR,
    ROLES
}
