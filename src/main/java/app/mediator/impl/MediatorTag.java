/*
 * Marker interface with no members, implemented by MediatorTagImpl.
 */
package app.mediator.impl;

public interface MediatorTag {
}
