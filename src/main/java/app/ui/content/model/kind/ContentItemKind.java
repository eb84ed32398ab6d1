/*
 * Enumerates two content item kinds; ordinals are ON_AIR 0, SCORE 1.
 */
package app.ui.content.model.kind;

public enum ContentItemKind {
    ON_AIR,
    SCORE
}
