package app.payment.success.model.tabs

import app.content.card2.ContentCard

/**
 * description - краткое содержание
 */
data class DescriptionScreenItem(
    val description: String,
    val informationSummary: String?,
    val originalName: String?,
    val genres: List<ContentCard.Genre>,
    val audioLanguages: String?,
    val subtitleLanguages: String?,
)
