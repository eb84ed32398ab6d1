package app.menu.repository

/** Cards of games, live events and programs. */
interface CardStateStore
