/*
 * Maps one season ElementResponse to a ContentCard.Season, using a parent id and a showLocked flag
 * fixed at construction. Each child relation becomes a child card through facade.toChildCard,
 * tagged with the season's seqNo and the parent id. Availability comes from
 * facade.buildAvailability, and the display string from ElementMapperKt.toDisplayString. Last, it
 * counts the children whose release type is RELEASE. The season must carry a non-null seqNo,
 * children and item list, or the checkNotNull calls throw before any mapping happens.
 */
package app.contentcard.flow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.fenvinor.sdk.domain.entity.ElementReleaseType;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade;

import app.content.card2.ContentCard;
import app.mapper.ElementMapperKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeasonMapper extends Lambda<ContentCard.Season> implements Function1<ElementResponse, ContentCard.Season> {
    public final ContentCardFeatureFacade facade;
    /**
     * Parent id passed to every child card and to the availability check.
     */
    public final long parentId;
    /**
     * Passed only to buildAvailability.
     */
    public final boolean showLocked;

    public SeasonMapper(ContentCardFeatureFacade contentCardFeatureFacade, long parentId, boolean showLocked) {
        super(1);
        this.facade = contentCardFeatureFacade;
        this.parentId = parentId;
        this.showLocked = showLocked;
    }

    @Override
    public final ContentCard.Season invoke(ElementResponse elementResponse) {
        ElementResponse elementResponse2 = elementResponse;
        Intrinsics.checkNotNullParameter(elementResponse2, "$this$toSeason");
        String id = elementResponse2.getId();
        String alias = elementResponse2.getAlias();
        // A missing alias becomes an empty string so Season always gets a non-null alias.
        String aliasOrEmpty = alias == null ? "" : alias;
        Integer seqNo = elementResponse2.getSeqNo();
        Intrinsics.checkNotNull(seqNo);
        int intValue = seqNo.intValue();
        ElementRelationListResponse children = elementResponse2.getChildren();
        Intrinsics.checkNotNull(children);
        List<ElementRelationResponse> items = children.getItems();
        Intrinsics.checkNotNull(items);
        // collectionSizeOrDefault gives the item count for a collection, so the list is sized once
        // for one card per child.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator<ElementRelationResponse> it = items.iterator();
        while (true) {
            // i is reset to 1 on every pass, so it is the season number only when seqNo is null.
            int i = 1;
            if (!it.hasNext()) {
                break;
            }
            ElementRelationResponse elementRelationResponse = it.next();
            ContentCardFeatureFacade contentCardFeatureFacade = this.facade;
            ElementResponse element = elementRelationResponse.getElement();
            Integer seqNo2 = elementResponse2.getSeqNo();
            if (seqNo2 != null) {
                i = seqNo2.intValue();
            }
            // Every child of this season gets the same number, read from the season and not from
            // the child.
            Integer seasonNumber = Integer.valueOf(i);
            long parentId = this.parentId;
            Set<ElementType> set = ContentCardFeatureFacade.seasonEpisodeTypes;
            // Cards are added in the order of the relation items, so episode order follows the
            // response.
            arrayList.add(contentCardFeatureFacade.toChildCard(element, seasonNumber, parentId));
        }
        ContentCardFeatureFacade contentCardFeatureFacade2 = this.facade;
        long parentId2 = this.parentId;
        boolean showLocked = this.showLocked;
        Set<ElementType> set2 = ContentCardFeatureFacade.seasonEpisodeTypes;
        // Availability is computed for the season itself, not per child, using the parent id and
        // showLocked.
        ContentCard.Availability availability = contentCardFeatureFacade2.buildAvailability(elementResponse2, parentId2, showLocked);
        // The second and third arguments are passed as null and 1.
        String displayString = ElementMapperKt.toDisplayString(elementResponse2, null, 1);
        ElementRelationListResponse children2 = elementResponse2.getChildren();
        Intrinsics.checkNotNull(children2);
        List<ElementRelationResponse> items2 = children2.getItems();
        Intrinsics.checkNotNull(items2);
        // number of released episodes; o.g() reports a count overflow
        int releasedCount;
        // An empty item list counts as zero released episodes.
        if (items2.isEmpty()) {
            releasedCount = 0;
        } else {
            Iterator<ElementRelationResponse> it2 = items2.iterator();
            releasedCount = 0;
            while (it2.hasNext()) {
                // Only children with ReleaseType RELEASE add one; for types RELEASE, other,
                // RELEASE the count is 2. A count past Integer.MAX_VALUE turns negative and
                // throwCountOverflow throws.
                if (it2.next().getElement().getReleaseType() == ElementReleaseType.RELEASE && ++releasedCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Children appear twice: as mapped cards and through the released count, which can be
        // smaller than the card list.
        return new ContentCard.Season(id, aliasOrEmpty, intValue, arrayList, availability, displayString, releasedCount);
    }
}
