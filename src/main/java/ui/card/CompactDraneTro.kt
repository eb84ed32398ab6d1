package ui.card

import app.sport.model.Identifiable
import ru.fenvinor.sdk.domain.entity.LiveContentType

/**
 * Smaller variant of DraneTro with no teams, score or watch buttons.
 */
class CompactDraneTro(
    override val id: String,
    val coverUrl: String,
    var labelType: LiveContentType?,
    val name: String,
    var status: String,
    var actionButtons: List<CardButton>,
    val hasHighFps: Boolean,
    val hasFullHd: Boolean,
    val audioLangs: String?,
    val properties: List<Pair<String, String>>
) : Identifiable<CompactDraneTro>
