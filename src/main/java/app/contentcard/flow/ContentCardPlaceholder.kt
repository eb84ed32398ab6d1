/*
 * Declares an empty placeholder class with no state or behaviour.
 */
package app.contentcard.flow

class ContentCardPlaceholder {}
