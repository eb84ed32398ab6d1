package ru.fenvinor.core.util.flow.operators

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs the upstream (database reads and their mapping) off the collector's thread, on IO. */
fun <T> Flow<T>.wrapFlow(): Flow<T> = flowOn(Dispatchers.IO)
