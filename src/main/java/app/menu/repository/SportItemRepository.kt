package app.menu.repository

/** Sport items stored from the sport screens. */
interface SportItemRepository
