/*
 * Groups the two audio and two text track use cases, so callers get saving and reading of both
 * track kinds from one injected object.
 */
package ru.fenvinor.sdk.domain.usecase.player

import toothpick.InjectConstructor

@InjectConstructor
internal class PlayerTracksInteractor(
  saveAudioTrackUseCase: SaveAudioTrackLangKeyUseCase,
  getAudioTrackUseCase: GetSavedAudioTrackUseCase,
  saveTextTrackUseCase: SaveTextTrackLangKeyUseCase,
  getTextTrackUseCase: GetSavedTextTrackUseCase
) {

  /**
   * Each property hands back the injected instance unchanged, with no wrapping.
   */
  val saveAudioTrack = saveAudioTrackUseCase
  val getAudioTrack = getAudioTrackUseCase

  val saveTextTrack = saveTextTrackUseCase
  val getTextTrack = getTextTrackUseCase
}
