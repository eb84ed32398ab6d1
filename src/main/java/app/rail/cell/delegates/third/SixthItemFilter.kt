/*
 * A rail item predicate that accepts ContentItem.LogoItem cells by type alone, ignoring the list
 * and index arguments.
 */
package app.rail.cell.delegates.third

import app.content.item.ContentItem

object SixthItemFilter : (ContentItem, List<ContentItem>, Int) -> Boolean {
    override fun invoke(p1: ContentItem, p2: List<ContentItem>, p3: Int): Boolean {
        return p1 is ContentItem.LogoItem
    }
}
