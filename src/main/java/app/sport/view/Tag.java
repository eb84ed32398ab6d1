/*
 * Empty marker type passed with a position to ItemKeyHandler.bindItem.
 */
package app.sport.view;

public interface Tag {
}
