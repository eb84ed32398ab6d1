/*
 * Two-value enum naming the direction of a page request, next or previous.
 */
package app.recycler.pagination;

public enum PageDirection {
    NEXT_PAGE,
    PREV_PAGE
}
