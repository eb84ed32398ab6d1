package app.menu.repository

/** Sends the analytics events of rails, transitions, errors and purchases. */
interface AnalyticsRepository
