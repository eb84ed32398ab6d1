package ru.fenvinor.feature.contentCard.tv.presentation.delegates.screens

import app.cinema.description.delegates.TitledListRailDelegate

/** The episodes section of the content card: the titled list of season rows. */
typealias EpisodesDelegate = TitledListRailDelegate
