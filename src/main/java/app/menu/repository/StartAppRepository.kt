package app.menu.repository

/** What the app loads once at start. */
interface StartAppRepository
