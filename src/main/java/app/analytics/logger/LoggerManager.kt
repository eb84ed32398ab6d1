/*
 * Base for file-backed event loggers: events are serialized into a per-logger directory under the
 * app's files dir, then read back file by file and handed to send coroutines. writeEvents appends
 * to one current file until sendFiles clears it, so the next write opens a new file named by the
 * current time in milliseconds. Entries are separated by logDelimiter, which readEvents also
 * splits on. asyncRun runs background work on one thread, while sendFiles locks on the manager it
 * is given.
 */
package app.analytics.logger

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import ru.fenvinor.sdk.impl.analytics.exceptions.LoggerManagerException
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Scanner
import java.util.Timer
import java.util.concurrent.Executors
import timber.log.Timber

abstract class LoggerManager<T>(
    @JvmField val context: Context,
    val params: LoggerParams,
    @JvmField val client: OkHttpClient,
) {

    companion object {
        /**
         * Must not occur inside any serialized event, or readEvents would split that entry apart.
         */
        const val logDelimiter = "----------------------~br~----------------------"
    }

    @JvmField internal val loggerMode = params.loggerMode

    // getLogDir() below is the public accessor, so the delegate's own getter takes another JVM name.
    @get:JvmName("lazyLogDir")
    private val logDir: File by lazy {
        // Declared before init, so the lazy delegate exists when init calls getLogDir(); moving
        // init above this property would fail.
        File(context.filesDir, params.loggerName)
    }

    @JvmField internal var timer: Timer? = null

    private var currentFile: File? = null
    /**
     * Entries written since sendFiles last reset it to zero.
     */
    @JvmField var writtenCount: Int = 0

    /**
     * Events written to the current file; sendFiles clears the list once the files are handed off.
     */
    @JvmField val items = mutableListOf<T>()

    @JvmField var enabled = false

    @JvmField var sending = false

    init {
        if (!getLogDir().exists()) {
            getLogDir().mkdir()
        }
    }

    private val sendScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    protected open fun onSendFinished() {

    }

    fun getLogDir(): File {
        return logDir
    }

    fun readEvents(file: File): MutableList<T> {
        // A missing file yields an empty list; an entry that fails to deserialize is logged and
        // skipped, and the remaining entries still load.
        if (!file.exists()) {
            return mutableListOf()
        }
        val obstacles = mutableListOf<T>()
        file.inputStream().use { inputStream ->
            val scanner = Scanner(inputStream).useDelimiter("----------------------~br~----------------------")
            // Each token is one entry's JSON plus the newline written before its delimiter.
            scanner.asSequence().forEach { objJson ->
                runCatching {
                    objJson?.let {
                        deserialize(objJson)?.let { obstacles.add(it) }
                    }
                }.onFailure {
                    val error = LoggerManagerException("Deserialize log exception in file: $file\nobjJson: $objJson", it)
                    Timber.e(error)
                }
            }
        }

        return obstacles
    }

    fun writeEvents(objects: List<T>) {
        // An empty list returns before any file is created.
        if (objects.isEmpty()) {
            return
        }
        // Reuses currentFile until sendFiles sets it to null; otherwise creates a file named by
        // System.currentTimeMillis() and remembers it.
        val currentFileInternal = currentFile ?: File(getLogDir(), System.currentTimeMillis().toString()).also {
            if (!it.exists()) {
                it.createNewFile()
            }
        }.also {
            currentFile = it
        }

        // Append mode keeps earlier entries; each entry is the serialized text, a newline, then
        // logDelimiter.
        BufferedWriter(OutputStreamWriter(FileOutputStream(currentFileInternal, true))).use { fileWriter ->
            objects.forEach { obj ->
                fileWriter.write(serialize(obj))
                fileWriter.newLine()
                fileWriter.write(logDelimiter)
                items.add(obj)
                writtenCount++
            }
        }
    }

    fun <T> sendFiles(loggerManagerTyped: LoggerManager<T>) {
        synchronized(loggerManagerTyped) {
            loggerManagerTyped.writtenCount = 0
            loggerManagerTyped.sending = false
            // If listFiles returns null, writtenCount and sending are still reset, but items,
            // currentFile and onSendFinished are left untouched.
            val files = loggerManagerTyped.getLogDir().listFiles()
            if (files != null) {
                // Skips directories and names already in sentFileNames; the remaining files are
                // processed in name order.
                files.filterNot { it.isDirectory || loggerManagerTyped.sentFileNames.contains(it.name) }.sortedWith(FileNameComparator()).forEach { file ->
                    val fileData = loggerManagerTyped.readEvents(file)
                    // The name is recorded before the send is launched, so a later sendFiles call
                    // skips this file.
                    loggerManagerTyped.sentFileNames.add(file.name)
                    val fileDeleteCallback = FileDeleteCallback(file, loggerManagerTyped)
                    loggerManagerTyped.sendScope.launch(block = SendLogsCoroutine(loggerManagerTyped, fileData, fileDeleteCallback, null) as suspend CoroutineScope.() -> Unit)
                }

                loggerManagerTyped.items.clear()

                // The next writeEvents then starts a fresh file instead of appending to one
                // already handed to a send.
                loggerManagerTyped.currentFile = null

                loggerManagerTyped.onSendFinished()
            }
        }
    }

    @JvmField internal val sentFileNames = mutableSetOf<String>()

    private val asyncScope: CoroutineScope by lazy {
        // With one thread, asyncRun blocks run one at a time, in launch order.
        CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    }

    fun asyncRun(block: () -> Unit) {
        asyncScope.launch {
            // Failures are logged and swallowed, so a failing block does not stop later ones.
            runCatching {
                block()
            }.onFailure { throwable ->
                Timber.e(LoggerManagerException("Async run method error", throwable))
            }
        }
    }

    abstract fun serialize(obj: T): String?
    abstract fun deserialize(objJson: String): T?

    abstract fun buildRequest(objectsToSend: List<T>): SendResult
}
