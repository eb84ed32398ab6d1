/*
 * Creates the card fragment for a set of card arguments. It writes the content id, element type, a
 * flag saying whether that type is in the fragment's marked set, and a cover URL into the
 * fragment's delegated argument properties. Before returning the fragment, it starts loading the
 * cover image at high priority so it may already be cached when the card draws.
 */
package app.contentcard.navigation;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.content.card.ContentCardArgs;
import app.contentcard.presentation.ContentCardFragment;
import app.feature.api.player.PlayerScreenFactory;
import app.image.loader.ImageLoaderKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import ru.fenvinor.sdk.domain.entity.ElementType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.properties.ReadWriteProperty;

public final class ContentCardFragmentFactory implements PlayerScreenFactory {

    @Override
    public Fragment createPlayerFragment(ContentCardArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        ContentCardFragment.Companion companion = ContentCardFragment.Companion;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(args, "args");
        ContentCardFragment fragment = new ContentCardFragment();
        String contentId = args.getId();
        ReadWriteProperty idArgument = fragment.idArgument;
        // Indexes 0 to 3 of DELEGATED_PROPERTIES must match the id, type, marked-flag and
        // cover-URL delegates in that order. A mismatch would hand a delegate the wrong property.
        KProperty[] properties = ContentCardFragment.DELEGATED_PROPERTIES;
        idArgument.setValue(fragment, properties[0], contentId);
        ElementType elementType = args.getType();
        fragment.typeArgument.setValue(fragment, properties[1], elementType);
        // Reads the type back through getType(), so this must run after the type argument is set
        // on the line above.
        boolean contains = ContentCardFragment.MARKED_TYPES.contains(fragment.getType());
        fragment.markedTypeArgument.setValue(fragment, properties[2], contains);
        // The stored URL is derived from the basic cover URL by the companion, not copied from the
        // args as it is.
        String coverUrl = companion.buildCoverUrl(args.getBasicCoverUrl());
        fragment.coverUrlArgument.setValue(fragment, properties[3], coverUrl);
        // Reads the cover URL back from the fragment, so a null from buildCoverUrl skips the
        // preload.
        String currentCoverUrl = fragment.getCoverUrl();
        if (currentCoverUrl != null) {
            // preload the cover with high priority
            ImageLoaderKt.loadImageWithPriority(currentCoverUrl, 0, 0, 0, Picasso.Priority.HIGH, new Transformation[0]);
        }
        return fragment;
    }
}
