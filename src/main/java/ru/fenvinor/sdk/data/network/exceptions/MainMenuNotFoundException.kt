/*
 * Signals a missing main menu as an IllegalStateException with a fixed message.
 */
package ru.fenvinor.sdk.data.network.exceptions

class MainMenuNotFoundException : IllegalStateException("Main menu not found")
