package app.contentcard.presentation

import androidx.recyclerview.widget.RecyclerView
import app.about.panel.AboutState
import app.about.panel.TitledPerson
import app.content.card2.ContentCard
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel
import tv.fenvinor.androidtv.R

/** A genre of the description opens that genre's catalogue. */
class DescriptionClickHandler(private val viewModel: ContentCardViewModel) : (ContentCard.Genre) -> Unit {
    override fun invoke(genre: ContentCard.Genre) = viewModel.onGenreClick(genre)
}

/** The thumb buttons of the about section rate the card. */
class AdditionalButtonClickHandler(private val viewModel: ContentCardViewModel) : (ContentCard.ThumbRating) -> Unit {
    override fun invoke(thumb: ContentCard.ThumbRating) = viewModel.setThumb(thumb)
}

/** A person of the roles rail opens that person's card. */
class RoleClickHandler(private val fragment: ContentCardFragment) : (TitledPerson) -> Unit {
    override fun invoke(role: TitledPerson) = ContentCardFragment.viewModelOf(fragment).onPersonClick(role.person)
}

/** The buttons of the event channel description act as the about section's buttons. */
class EventChannelClickAdapter(private val fragment: ContentCardFragment) : (AboutState.ClickAction) -> Unit {
    override fun invoke(action: AboutState.ClickAction) = fragment.handleAboutClickAction(action)
}

/**
 * The list scrolled to [position]: the side navigation follows it (see [PageScrollAdapter]).
 */
class ContentScrollCallback(fragment: ContentCardFragment) : (Int) -> Unit {
    private val pageScrollAdapter = PageScrollAdapter(fragment)

    override fun invoke(position: Int) {
        pageScrollAdapter.invoke(position)
    }
}

/**
 * An entry of the side navigation was selected. Entries follow the order of the sections, so a
 * selection made by focus in the menu scrolls the list to that section; a selection that follows
 * the list's own scrolling leaves it.
 */
class NavigationItemSelectedCallback(private val fragment: ContentCardFragment) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, fromFocus: Boolean) {
        if (fromFocus) {
            fragment.findViewById<RecyclerView>(R.id.contentCardRecycler)?.smoothScrollToPosition(position)
        }
    }
}
