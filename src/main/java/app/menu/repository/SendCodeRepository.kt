package app.menu.repository

/** Sending the SMS code at login. */
interface SendCodeRepository
