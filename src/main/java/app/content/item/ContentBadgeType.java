/*
 * Two badge kinds, STICKER and ON_AIR, in this declaration order.
 */
package app.content.item;

public enum ContentBadgeType {
    STICKER,
    ON_AIR
}
