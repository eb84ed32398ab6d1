/*
 * Reads an Android system property by running the getprop binary as a child process and taking the
 * first line of its output. It falls back to defValue on any failure.
 */
package ru.fenvinor.sdk.domain.oldEntity.utils

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Читает свойство системы без зависимости от Android API.
 */
object SystemPropertyReader {

    private const val GETPROP_PATH = "/system/bin/getprop"

    fun read(propName: String, defValue: String = ""): String {
        var process: Process? = null
        return try {
            // stderr is merged into stdout, so any error text from getprop would be read as the
            // value.
            process = ProcessBuilder().command(GETPROP_PATH, propName)
                .redirectErrorStream(true)
                .start()
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                val line = reader.readLine()
                // No output (a null line) or a blank line yields defValue, so an unset property
                // gives the default.
                if (line.isNullOrBlank()) defValue else line
            }
        } catch (e: Exception) {
            defValue
        } finally {
            // This runs on every path, including after a failed start, when process is still null.
            process?.destroy()
        }
    }
}
