/*
 * A runtime error saying that no player exists, or that it was released.
 */
package tv.fenvinor.androidtv.playercore.exceptions

class PlayerNotFoundException : RuntimeException("You should create player before. Check you didn't release player.")
