/*
 * A runtime error that puts its numeric player error code into the message.
 */
package tv.fenvinor.androidtv.playercore.exceptions

class PlaybackException(val errorCode: Int) : RuntimeException("Player error code $errorCode") {
  companion object
}
