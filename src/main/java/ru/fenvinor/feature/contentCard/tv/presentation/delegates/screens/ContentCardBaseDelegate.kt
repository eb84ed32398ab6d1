package ru.fenvinor.feature.contentCard.tv.presentation.delegates.screens

import app.cinema.description.delegates.BaseRailAdapter

/** The content card's section delegates are the rail adapters of app.cinema.description. */
typealias ContentCardBaseDelegate<I, T, VH> = BaseRailAdapter<I, T, VH>
