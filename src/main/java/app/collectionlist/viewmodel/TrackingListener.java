/*
 * Callback contract for reporting clicks and views of typed elements; a click carries two extra
 * strings and a flag.
 */
package app.collectionlist.viewmodel;

import ru.fenvinor.sdk.domain.entity.ElementType;

public interface TrackingListener {
    void trackClick(String str, ElementType elementType, String str2, String str3, boolean z);

    void trackView(String str, ElementType elementType, String str2);
}
