package com.lorvevia.b2b.exception

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import com.lorvevia.b2b.app.captureViewBitmap
import com.lorvevia.b2b.app.sdk.CentralActivity
import java.io.File

/**
 * Crash reporting. Installed as the default uncaught-exception handler, it saves a screenshot of
 * the screen in front, opens ExceptionActivity with the crash, then passes the crash on to the
 * handler that was there before. It also writes the logs that ExceptionActivity attaches.
 */
object ExceptionHandler : Thread.UncaughtExceptionHandler {

    /** Address the crash reports are sent to. */
    @JvmStatic
    val emailAddress = "app.dev@company.example"

    private var appContext: Context? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /** Makes this the default uncaught-exception handler of the app. */
    @JvmStatic
    fun install(context: Context) {
        appContext = context.applicationContext
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !== this) previousHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /** Folder of the saved logs and screenshot: the app's cache, or the temp folder before install. */
    private fun reportDir(): File {
        val base = appContext?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: ".")
        return File(base, "crash").apply { mkdirs() }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val context = appContext
            if (context != null) {
                context.startActivity(ExceptionActivity.createIntent(context, throwable, saveScreenshot()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    /**
     * Saves the screen in front as a PNG and returns its path, or "" when there is none. Views are
     * drawn only on the main thread.
     */
    private fun saveScreenshot(): String {
        if (Looper.myLooper() != Looper.getMainLooper()) return ""
        val root = CentralActivity.mForegroundInstance?.window?.decorView ?: return ""
        val bitmap = root.captureViewBitmap(root.width, root.height) ?: return ""
        val file = File(reportDir(), "screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Saves the events log buffer to a file and returns its path, or null when it can't be read. */
    @JvmStatic
    fun saveEventLog(): String? = saveLog("event_log.txt", "logcat", "-d", "-b", "events", "-v", "time")

    /** Saves the system log (logcat's default buffers) to a file and returns its path, or null. */
    @JvmStatic
    fun saveSystemLog(): String? = saveLog("system_log.txt", "logcat", "-d", "-v", "time")

    private fun saveLog(fileName: String, vararg command: String): String? = try {
        val process = ProcessBuilder(*command).redirectErrorStream(true).start()
        val text = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        if (text.isBlank()) null
        else File(reportDir(), fileName).apply { writeText(text) }.absolutePath
    } catch (e: Exception) {
        null
    }
}
