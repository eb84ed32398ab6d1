package app.menu.repository

/** The settings menu. */
interface MenuRepository
