/*
 * Empty marker interface; implementers gain no methods from it.
 */
package app.core.store;

public interface Tag {
}
