package app.contentcard.navigation;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.content.card.ContentCardArgs;
import app.contentcard.presentation.ContentCardFragment;
import app.feature.api.player.PlayerScreenFactory;
import app.image.loader.ImageLoaderKt;

import r3.f.b.j0;
import r3.f.b.z0;

import ru.fenvinor.sdk.domain.entity.ElementType;

import t3.u.c.m;
import t3.z.j;

/**
 * Builds the content card screen and fills its delegated arguments from the card args before
 * anything reads them.
 */
public final class ContentCardFragmentFactory implements PlayerScreenFactory {

    @Override
    public Fragment createFragment(ContentCardArgs args) {
        m.e(args, "args");
        ContentCardFragment.Companion companion = ContentCardFragment.Companion;
        Objects.requireNonNull(companion);
        m.e(args, "args");
        ContentCardFragment fragment = new ContentCardFragment();
        String contentId = args.contentId;
        t3.w.b idArgument = fragment.idArgument;
        j[] properties = ContentCardFragment.DELEGATED_PROPERTIES;
        idArgument.a(fragment, properties[0], contentId);
        ElementType elementType = args.elementType;
        fragment.typeArgument.a(fragment, properties[1], elementType);
        // Must run after the type argument is set, because getType() reads that delegate; setting
        // it later would test a stale or missing type.
        boolean contains = ContentCardFragment.MARKED_TYPES.contains(fragment.getType());
        fragment.markedTypeArgument.a(fragment, properties[2], contains);
        String coverUrl = companion.buildCoverUrl(args.basicCoverUrl);
        fragment.coverUrlArgument.a(fragment, properties[3], coverUrl);
        // Reads the URL back through the delegate, so the preload uses exactly what the fragment
        // stored; a null URL skips the preload.
        String currentCoverUrl = fragment.getCoverUrl();
        if (currentCoverUrl != null) {
            // preload the cover with high priority
            ImageLoaderKt.loadImageWithPriority(currentCoverUrl, 0, 0, 0, j0.d.HIGH, new z0[0], 14);
        }
        return fragment;
    }
}
