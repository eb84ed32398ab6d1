package app.menu.repository

/** The config of the app, as the server gives it. */
interface ConfigRepository
