package app.menu.repository

/** Login by the stored persistent token. */
interface LoginRepository : Loginable
