package app.menu.repository

/** Search, grouped search and the top searches. */
interface SearchRepository
