/*
 * Empty implementation of the MediatorTag marker, with no state or behavior.
 */
package app.mediator.impl;

public final class MediatorTagImpl implements MediatorTag {
}
