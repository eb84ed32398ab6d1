/*
 * Receives a PlayerRepository through Toothpick constructor injection and keeps it privately.
 */
package ru.fenvinor.sdk.domain.usecase.player

import app.menu.repository.PlayerRepository
import toothpick.InjectConstructor

@InjectConstructor
class SaveTextTrackLangKeyUseCase(
  private val playerRepository: PlayerRepository
)
