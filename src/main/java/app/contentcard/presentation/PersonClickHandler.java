package app.contentcard.presentation;

import app.contentcard.navigation.ContentCardNavigator;
import app.about.panel.TitledPerson;
import app.sdk.domain.entity.ContentCardEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel;
import ru.fenvinor.sdk.domain.entity.ElementType;

/**
 * Opens the clicked person's card through the navigator.
 */
public final class PersonClickHandler extends Lambda implements Function1 {
    public final PersonOwner $this_apply;

    public PersonClickHandler(PersonOwner personOwner) {
        super(1);
        this.$this_apply = personOwner;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ContentCardViewModel viewModelOf = ContentCardFragment.viewModelOf(this.$this_apply.fragment);
        ContentCardEntity.Person person = ((TitledPerson) it).person;
        // A TitledPerson with no person fails here, before navigation.
        Intrinsics.checkNotNullParameter(person, "person");
        ((ContentCardNavigator) viewModelOf.dependencies).openCard(person.id, ElementType.PERSON, person.alias, person.name);
        return Unit.INSTANCE;
    }
}
