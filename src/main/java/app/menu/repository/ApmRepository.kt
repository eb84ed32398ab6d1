package app.menu.repository

/** Login through the device management platform (APM). */
interface ApmRepository : Loginable
