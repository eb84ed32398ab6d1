/*
 * Empty marker interface that declares no members for implementers.
 */
package app.activation.phone;

public interface PurchaseMarker {}
