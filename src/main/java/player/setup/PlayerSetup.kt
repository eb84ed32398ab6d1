package player.setup

import android.content.Context
import player.config.PlayerConfig
import app.analytics.EventMarker

/**
 * Setup which needed to start playing video
 */
class PlayerSetup(
    val config: PlayerConfig,
    val analytics: EventMarker? = null,
    // TODO : Как-то избавиться от контекста
    val context: Context,
)
