package tv.fenvinor.data;

import java.util.List;

/**
 * One page of a server list: the total count on the server (null when the server gave none) and
 * the records of this page. Each subclass parcels both itself, count first.
 */
public abstract class BaseList<T> {

    protected Integer totalCount;
    protected List<T> items;

    public BaseList() {
        super();
    }

    public final Integer getTotalCount() {
        return totalCount;
    }

    public final void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public final List<T> getItems() {
        return items;
    }

    public final void setItems(List<T> items) {
        this.items = items;
    }

    // -- Object overrides
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("<(").append(getClass().getSimpleName()).append(")");
        if (totalCount != null) { builder.append(" mTotalCount=").append(totalCount); }
        if (items != null) { builder.append(" mItems=").append(items); }
        builder.append(">");
        return builder.toString();
    }
}
