package app.menu.repository

/** Connecting a device or merging accounts by a pin code. */
interface AccountMergeGateway
