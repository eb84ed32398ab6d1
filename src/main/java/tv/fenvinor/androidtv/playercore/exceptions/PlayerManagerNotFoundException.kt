/*
 * Thrown when a player manager is requested before being set.
 */
package tv.fenvinor.androidtv.playercore.exceptions

class PlayerManagerNotFoundException : IllegalStateException("You should set player manager to holder before retrieving it from holder")
