/*
 * Empty marker interface with no members; implementing it only tags a type.
 */
package app.common.marker;

public interface Loadable {}
