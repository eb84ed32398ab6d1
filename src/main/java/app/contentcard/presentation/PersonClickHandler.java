/*
 * Opens a person's card when a titled person entry is clicked. It unwraps the person and asks the
 * navigator of the fragment's view model to open a PERSON card with that person's id, alias and
 * name.
 */
package app.contentcard.presentation;

import app.contentcard.navigation.ContentCardNavigator;
import app.about.panel.TitledPerson;
import app.content.card2.ContentCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;

public final class PersonClickHandler extends Lambda implements Function1 {
    /**
     * The fragment whose view model supplies the navigator.
     */
    public final ContentCardFragment $this_apply;

    public PersonClickHandler(ContentCardFragment personOwner) {
        super(1);
        this.$this_apply = personOwner;
    }

    @Override
    public final Object invoke(Object it) {
        // A null entry throws here; an entry of another type fails at the cast below.
        Intrinsics.checkNotNullParameter(it, "it");
        ContentCardViewModel viewModelOf = ContentCardFragment.viewModelOf(this.$this_apply);
        ContentCard.Person person = ((TitledPerson) it).getPerson();
        // A titled entry whose person is null throws here, before navigation.
        Intrinsics.checkNotNullParameter(person, "person");
        ((ContentCardNavigator) viewModelOf.getNavigator()).openCard(person.getId(), ElementType.PERSON, person.getAlias(), person.getName());
        return Unit.INSTANCE;
    }
}
