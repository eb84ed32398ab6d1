package app.menu.repository

/** The content card of a movie or series and its bookmark and rating. */
interface ContentCardRepository
