/*
 * Function object that turns a live content type into an index from 0 to 3, shared through one
 * instance.
 */
package app.live.content;

import ru.fenvinor.sdk.domain.entity.LiveContentType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentTypeMapper extends Lambda<Integer> implements Function1<LiveContentType, Integer> {
    public static final ContentTypeMapper instance = new ContentTypeMapper();

    public ContentTypeMapper() {
        super(1);
    }

    /**
     * Maps by enum ordinal: null gives 0, ordinal 2 gives 1, ordinals 4 and 5 give 2, ordinal 6
     * gives 3, and every other ordinal gives 0. For example, ordinal 5 fails the first test,
     * matches the second and returns 2.
     */
    public final int mapToIndex(LiveContentType liveContentType) {
        if (liveContentType == null) {
            return 0;
        }
        int i = liveContentType.ordinal();
        if (i != 2) {
            if (i == 4 || i == 5) {
                return 2;
            }
            return i != 6 ? 0 : 3;
        }
        return 1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Integer invoke(LiveContentType liveContentType) {
        return Integer.valueOf(mapToIndex(liveContentType));
    }
}
