// Stand-in for the AndroidLogger library, which no registry serves: a small file logger with just
// the members this app calls. Lines go, timestamped, into numbered files "<prefix>_<n>.log" in the
// given folder; a new file starts once the current one reaches the maximum size.
package com.garvalin.androidlogger

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AndroidLogger {
    private var folder: File? = null
    private var prefix = ""
    private var maxFileSize = 0L
    private var toLogcat = false
    private var current: File? = null
    private var writer: FileWriter? = null
    private val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun getDefaultLogFilesDirectory(context: Context): File = File(context.filesDir, "logs")

    @Synchronized
    @Throws(IOException::class)
    fun initialize(context: Context, folder: File, prefix: String, maxFileSize: Int, toLogcat: Boolean) {
        this.folder = folder
        this.prefix = prefix
        this.maxFileSize = maxFileSize.toLong()
        this.toLogcat = toLogcat
        reinitAndroidLogger()
    }

    fun v(tag: String, message: String) = log(Log.VERBOSE, "V", tag, message)
    fun d(tag: String, message: String) = log(Log.DEBUG, "D", tag, message)
    fun i(tag: String, message: String) = log(Log.INFO, "I", tag, message)
    fun e(tag: String, message: String) = log(Log.ERROR, "E", tag, message)

    @Synchronized
    private fun log(priority: Int, level: String, tag: String, message: String) {
        if (toLogcat) Log.println(priority, tag, message)
        val out = writer ?: return
        try {
            out.write("${timestamp.format(Date())} $level/$tag: $message\n")
            out.flush()
            if (current!!.length() >= maxFileSize) open(index(current!!) + 1)
        } catch (e: IOException) {
            Log.e("AndroidLogger", "write failed: ${e.message}")
        }
    }

    /** The log files, the current one first. */
    private fun logFiles(): List<File> =
        folder?.listFiles { file -> index(file) >= 0 }?.sortedByDescending(::index) ?: emptyList()

    private fun index(file: File): Int =
        file.name.removePrefix("${prefix}_").removeSuffix(".log").toIntOrNull()
            ?.takeIf { file.name.startsWith("${prefix}_") } ?: -1

    private fun open(index: Int) {
        writer?.close()
        val file = File(folder, "${prefix}_$index.log")
        current = file
        writer = FileWriter(file, true)
    }

    /** Flushes and stops the logging, then hands over the log files, the current one first. */
    @Synchronized
    fun processPendingLogsStopAndGetLogFiles(onFiles: (List<File>) -> Unit) {
        writer?.close()
        writer = null
        onFiles(logFiles())
    }

    /** Resumes logging into the current file after a stop. */
    @Synchronized
    @Throws(IOException::class)
    fun reinitAndroidLogger() {
        val dir = folder ?: throw IOException("AndroidLogger is not initialized")
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("Cannot create $dir")
        open(logFiles().firstOrNull()?.let(::index) ?: 0)
    }
}
