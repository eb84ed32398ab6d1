/*
 * Tree node type: a title plus child nodes of the same type.
 */
package app.tv.items;

import java.util.List;

public interface ContentTreeNode {

    String getTitle();

    List<ContentTreeNode> getChildren();
}
