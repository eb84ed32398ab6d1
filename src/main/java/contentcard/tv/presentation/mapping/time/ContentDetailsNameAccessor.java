/*
 * Kotlin property reference to ContentCard.Country's name, shared through one static KProperty1.
 * Callers can read a country's name through that property object.
 */
package contentcard.tv.presentation.mapping.time;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

import app.content.card2.ContentCard;

public final class ContentDetailsNameAccessor extends PropertyReference1Impl {
    public static final KProperty1 nameProperty = new ContentDetailsNameAccessor();

    public ContentDetailsNameAccessor() {
        super(ContentCard.Country.class, "name", "getName()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The argument must be a ContentCard.Country, because any other object fails this cast.
        return ((ContentCard.Country) obj).getName();
    }
}
