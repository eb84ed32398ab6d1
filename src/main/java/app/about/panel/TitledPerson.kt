/*
 * Pairs a display title with a person card and gives the pair value equality, so two instances
 * with an equal title and an equal person compare and hash alike.
 */
package app.about.panel

import app.content.card2.ContentCard

/**
 * Holds a [ContentCard.Person] entity supplemented with a UI title
 */
class TitledPerson(val title: String, val person: ContentCard.Person) {

    override fun toString(): String = "TitledPerson(title=$title, person=$person)"
    override fun equals(other: Any?): Boolean {
        return this === other
                || other is TitledPerson
                && title == other.title
                && person == other.person
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + person.hashCode()
        return result
    }
}
