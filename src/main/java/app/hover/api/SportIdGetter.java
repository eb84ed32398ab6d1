/*
 * Kotlin property reference to ContentItem.id: the super call gives the owner class, property name
 * and JVM getter signature used for reflection, and get casts the receiver and calls getId.
 */
package app.hover.api;

import app.catalogue.state.ContentItem;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class SportIdGetter extends PropertyReference1Impl {
    public static final KProperty1 ID_GETTER = new SportIdGetter();

    public SportIdGetter() {
        super(ContentItem.class, "id", "getId()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((ContentItem) receiver).getId();
    }
}
